/*
 * Drives paging of the message list. Pulling down sets loadingMore true and reloads page 0, and
 * MessageListCallback then replaces the list. Pulling up sets it false and loads the next
 * pageIndex, which gets appended. The flag is set before loadMessages so the callback sees it.
 */
package com.ralsarex.finance.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MessageCenterActivity activity;

    MessageRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadingMore = true;
        activity.pageIndex = 0;
        activity.loadMessages(activity.pageIndex);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadingMore = false;
        activity.pageIndex++;
        activity.loadMessages(activity.pageIndex);
    }
}
