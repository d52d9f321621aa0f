/*
 * Forwards debounced clicks on the phone-input screen's next control to the activity's onNextStep,
 * passing the clicked view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneNumNextClickListener extends DebouncingOnClickListener {
	final PhoneNumInputActivity$$ViewBinder binder;
	final PhoneNumInputActivity activity;

	PhoneNumNextClickListener(PhoneNumInputActivity$$ViewBinder binder, PhoneNumInputActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onNextStep(v);
	}
}
