/*
 * Routes a click on the error dialog's enter button to the dialog's ConfirmListener, which must be
 * non-null.
 */
package com.ralsarex.hjb.widget;

import android.view.View;

class EnterClickListener implements View.OnClickListener {

    final PasswordErrorDialog self;

    EnterClickListener(PasswordErrorDialog self) {
        this.self = self;
    }

    @Override
    public void onClick(View v) {

        self.confirmListener.onClick(v);
    }
}
