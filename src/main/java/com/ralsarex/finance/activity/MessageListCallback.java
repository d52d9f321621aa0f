/*
 * Applies one page of messages to MessageCenterActivity, stopping the refresh indicator first on
 * both success and error. If loadingMore is true, which a pull-down sets, the page replaces the
 * whole list, and an empty page shows the empty view. If it is false, as a pull-up sets, the page
 * is appended, and an empty page shows a "no more messages" toast. An error shows the empty view.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PushMessageDto;
import com.ralsarex.finance.bean.PushMessageListBean;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.ArrayList;

class MessageListCallback extends RequestCallback<PushMessageListBean> {

    final MessageCenterActivity activity;

    MessageListCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PushMessageListBean body) {
        this.activity.pslv_message.onRefreshComplete();
        // The body must be non-null here because getContent is called on it directly.
        ArrayList<PushMessageDto> messages = body.getContent();
        if (this.activity.loadingMore) {
            if (messages == null || messages.size() == 0) {
                this.activity.showEmptyView();
            } else {
                this.activity.messages.clear();
                this.activity.messages.addAll(messages);
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            if (messages == null || messages.size() == 0) {
                ToastUtil.showToast(this.activity, "没有更多消息了");
            } else {
                this.activity.messages.addAll(messages);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Exception exception) {
        super.onError(exception);
        this.activity.pslv_message.onRefreshComplete();
        this.activity.showEmptyView();
    }
}
