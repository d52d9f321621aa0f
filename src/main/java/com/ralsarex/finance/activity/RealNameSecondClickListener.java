/*
 * Routes debounced clicks from a bound control of the authentication screen to the activity's
 * onClick, passing the clicked view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealNameSecondClickListener extends DebouncingOnClickListener {
	final RealNameAuthenticationActivity$$ViewBinder binder;
	final RealNameAuthenticationActivity activity;

	RealNameSecondClickListener(RealNameAuthenticationActivity$$ViewBinder binder, RealNameAuthenticationActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onClick(v);
	}
}
