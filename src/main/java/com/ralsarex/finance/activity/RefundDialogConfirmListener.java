/*
 * Confirm handler for the two-button refund dialog: it dismisses the dialog it was built with and
 * then calls submitRefund.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.ralsarex.finance.dialog.TipWithTwoButtonDialog;

class RefundDialogConfirmListener implements View.OnClickListener {
	final RefundInsuranceProductActivity activity;
	final TipWithTwoButtonDialog dialog;

	RefundDialogConfirmListener(RefundInsuranceProductActivity activity, TipWithTwoButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.submitRefund();
	}
}
