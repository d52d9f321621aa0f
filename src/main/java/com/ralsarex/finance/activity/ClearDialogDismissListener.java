/*
 * Button handler for the clear-all dialog that only closes it, without sending a request, so the
 * message list stays unchanged.
 */
package com.ralsarex.finance.activity;

import android.content.DialogInterface;

class ClearDialogDismissListener implements DialogInterface.OnClickListener {

    final MessageCenterActivity activity;

    ClearDialogDismissListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
