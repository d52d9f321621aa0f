/*
 * Click handler that closes MyCountActivity's shared dialog by calling both dismiss and cancel,
 * with no other action.
 */
package com.ralsarex.finance.activity;

import android.view.View;

class CountDialogCancelListener implements View.OnClickListener {

    final MyCountActivity activity;

    CountDialogCancelListener(MyCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
        this.activity.dialog.cancel();
    }
}
