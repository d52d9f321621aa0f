/*
 * Passes debounced clicks on the bound detail-screen controls to the activity's onButtonClick,
 * which gets the clicked view and can tell the controls apart.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnceHoldDetailClickListener extends DebouncingOnClickListener {
	final MyOnceHoldProductDetailActivity$$ViewBinder binder;
	final MyOnceHoldProductDetailActivity activity;

	OnceHoldDetailClickListener(MyOnceHoldProductDetailActivity$$ViewBinder binder, MyOnceHoldProductDetailActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onButtonClick(v);
	}
}
