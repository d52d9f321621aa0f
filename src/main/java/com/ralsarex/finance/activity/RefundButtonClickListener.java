/*
 * Forwards debounced clicks on the bound refund screen controls to the activity's onButtonClick,
 * passing the clicked view so it can tell them apart.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundButtonClickListener extends DebouncingOnClickListener {
	final RefundInsuranceProductActivity$$ViewBinder binder;
	final RefundInsuranceProductActivity activity;

	RefundButtonClickListener(RefundInsuranceProductActivity$$ViewBinder binder, RefundInsuranceProductActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onButtonClick(v);
	}
}
