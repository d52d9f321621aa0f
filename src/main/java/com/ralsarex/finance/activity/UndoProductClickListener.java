/*
 * Confirm click of the cancel-order dialog in MyHoldProductDetailActivity. It dismisses the dialog
 * and sends the undo request for the activity's current orderId. UndoProductCallback handles the
 * reply and reaches the activity through this listener.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.ralsarex.finance.dialog.TipWithTwoButtonDialog;

class UndoProductClickListener implements View.OnClickListener {

    final MyHoldProductDetailActivity activity;

    final TipWithTwoButtonDialog dialog;

    UndoProductClickListener(MyHoldProductDetailActivity activity, TipWithTwoButtonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.dataService.undoFinance(this.activity.orderId, new UndoProductCallback(this));
    }
}
