/*
 * Cancel-button listener for MessageProgressDialog; it forwards the click to the dialog's current
 * ButtonClickListener, or ignores it when none is set.
 */
package com.ralsarex.finance.dialog;

import android.view.View;

class TwoButtonCancelListener implements View.OnClickListener {

    final MessageProgressDialog dialog;

    TwoButtonCancelListener(MessageProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched at click time, so a listener set after the dialog opened is
        // still used.
        if (dialog.getButtonListener() != null)
            dialog.getButtonListener().onClick(v);
    }
}
