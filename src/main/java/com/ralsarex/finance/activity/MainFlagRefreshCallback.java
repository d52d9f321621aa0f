/*
 * Applies the same icon rule as MainFlagCallback, as a separate callback. A set flag gives
 * ic_message_new, and a cleared flag or a null reply gives ic_message_no. A failed request leaves
 * the icon as it was.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FlagDto;
import com.ralsarex.hjb.R;

class MainFlagRefreshCallback extends RequestCallback<FlagDto> {

    final MainActivity activity;

    MainFlagRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FlagDto msg) {
        if (msg != null) {
            if (msg.isFlag()) {
                this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_new);
            } else {
                this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
            }
        } else {
            this.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
        }
    }
}
