/*
 * Sets the icon on MainActivity's top-right message button from the flag reply. A non-null reply
 * with its flag set shows ic_message_new, and a false flag or a null reply shows ic_message_no.
 * Errors keep the current icon.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FlagDto;
import com.ralsarex.hjb.R;

class MainFlagCallback extends RequestCallback<FlagDto> {

    final MainActivity activity;

    MainFlagCallback(MainActivity activity) {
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
