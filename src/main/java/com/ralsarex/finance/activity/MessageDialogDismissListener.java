/*
 * Dialog button handler that only dismisses its dialog. No request is made, and the message list
 * stays untouched.
 */
package com.ralsarex.finance.activity;

import android.content.DialogInterface;

class MessageDialogDismissListener implements DialogInterface.OnClickListener {

    final MessageCenterActivity activity;

    MessageDialogDismissListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
