/*
 * Click listener that closes the BottomDialog it was built with; BottomDialog attaches it to its
 * third button.
 */
package com.ralsarex.finance.dialog;

import android.view.View;

class BottomDialogDismissListener implements View.OnClickListener {
    final BottomDialog dialog;

    BottomDialogDismissListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
