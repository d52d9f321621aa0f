package com.ralsarex.finance.widget;

import com.jungly.gridpasswordview.GridPasswordView;

class PayPasswordListener implements GridPasswordView.a_2 {
    final GushouTicketPayDialog dialog;

    PayPasswordListener(GushouTicketPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(final String psw) {

    }

    @Override
    public void b(final String psw) {
        // Closes the dialog first, then hands the entered password to the dialog's listener.
        dialog.dismiss();
        dialog.listener.onClick(psw);

    }


}
