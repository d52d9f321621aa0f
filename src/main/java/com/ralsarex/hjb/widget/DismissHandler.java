/*
 * Dismisses PasswordSucceedDialog when any message arrives; the dialog sends one a second after it
 * is shown, which is how it closes itself.
 */
package com.ralsarex.hjb.widget;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

    final PasswordSucceedDialog dialog;

    DismissHandler(PasswordSucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dialog.dismiss();
    }
}
