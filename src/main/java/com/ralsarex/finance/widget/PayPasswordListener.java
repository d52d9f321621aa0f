/*
 * Connects a GridPasswordView to a GushouTicketPayDialog. It ignores edits until the password
 * reaches its maximum length, then closes the dialog and passes the full password to the dialog's
 * listener.
 */
package com.ralsarex.finance.widget;

import com.jungly.gridpasswordview.GridPasswordView;

class PayPasswordListener implements GridPasswordView.OnPasswordChangedListener {
    final GushouTicketPayDialog dialog;

    PayPasswordListener(GushouTicketPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(final String psw) {

    }

    @Override
    public void onMaxLength(final String psw) {
        // Dismiss runs before the callback, so the listener always sees the dialog already closed.
        dialog.dismiss();
        dialog.listener.onClick(psw);

    }


}
