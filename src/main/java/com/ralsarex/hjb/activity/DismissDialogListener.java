/*
 * Dialog button listener that closes whichever dialog it is attached to, whatever button index is
 * passed.
 */
package com.ralsarex.hjb.activity;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final HjbBankListActivity activity;

    DismissDialogListener(HjbBankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
