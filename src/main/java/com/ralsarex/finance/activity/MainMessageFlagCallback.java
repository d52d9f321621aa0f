/*
 * Updates the top-right message icon by the same rule as MainFlagCallback. When MainActivity was
 * opened from a push, it then moves on to MessageCenterActivity. That move happens only if
 * ToastUtil.checkLogin returns true for these arguments; otherwise nothing more is done here. The
 * icon is always set first, so it reflects the flag whether or not navigation happens.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FlagDto;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ToastUtil;

class MainMessageFlagCallback extends RequestCallback<FlagDto> {

    final MainActivity activity;

    MainMessageFlagCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FlagDto dto) {
        if (dto != null) {
            if (dto.isFlag()) {
                this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_new);
            } else {
                this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
            }
        } else {
            this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
        }

        if (this.activity.fromPush) {
            if (ToastUtil.checkLogin(activity, "1", MessageEvent.MAIN_ACTIVITY_TO_MESSAGE)) {
                this.activity.launch(MessageCenterActivity.class);
            }
        }
    }
}
