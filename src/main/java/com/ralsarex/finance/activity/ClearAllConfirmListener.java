/*
 * Positive button of the clear-all dialog. It dismisses the dialog and sends the request through
 * financeApi.getMessages, and ClearAllCallback then empties the list on success.
 */
package com.ralsarex.finance.activity;

import android.content.DialogInterface;

class ClearAllConfirmListener implements DialogInterface.OnClickListener {

    final MessageCenterActivity activity;

    ClearAllConfirmListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.financeApi.getMessages(new ClearAllCallback(this));
    }
}
