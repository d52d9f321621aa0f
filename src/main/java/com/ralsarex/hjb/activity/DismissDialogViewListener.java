/*
 * Click listener for a dialog shown from HjbInputInfoActivity. A click only dismisses the Dialog
 * passed in at construction and starts nothing else.
 */
package com.ralsarex.hjb.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogViewListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    DismissDialogViewListener(HjbInputInfoActivity hjbinputinfoactivity, Dialog dialog1) {
        activity = hjbinputinfoactivity;
        dialog = dialog1;
    }

    final HjbInputInfoActivity activity;

    final Dialog dialog;
}
