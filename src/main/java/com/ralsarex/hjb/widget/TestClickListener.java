/*
 * Routes a click on the error dialog's test button to the same ConfirmListener that the enter
 * button uses.
 */
package com.ralsarex.hjb.widget;

import android.view.View;

class TestClickListener implements View.OnClickListener {

    final PasswordErrorDialog self;

    TestClickListener(PasswordErrorDialog self) {
        this.self = self;
    }

    @Override
    public void onClick(View v) {

        self.confirmListener.onClick(v);
    }
}
