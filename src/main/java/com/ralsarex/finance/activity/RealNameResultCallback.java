/*
 * Passes the code entered in the phone verify dialog on to the activity's sendSmsCode.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;

class RealNameResultCallback implements PhoneVerifyDialog.PhoneVerifyListener {
	final RealNameAuthenticationActivity activity;

	RealNameResultCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeEntered(String value) {
		activity.sendSmsCode(value);
	}
}
