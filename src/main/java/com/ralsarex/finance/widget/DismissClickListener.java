/*
 * Click handler that closes the ProtocolDialog it was built with; ProtocolDialog attaches it to
 * its final cancel button.
 */
package com.ralsarex.finance.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ProtocolDialog dialog;

    DismissClickListener(ProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
