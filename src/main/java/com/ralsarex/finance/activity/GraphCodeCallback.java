package com.ralsarex.finance.activity;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;

class GraphCodeCallback implements PhoneVerifyDialog.PhoneVerifyListener {
	final FinanceForgetpaypwdValidateActivity activity;

	GraphCodeCallback(FinanceForgetpaypwdValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeEntered(String sendCodePhone) {
		// Stored on the activity first, so later steps read the same number the code was sent to.
		activity.sendCodePhone = sendCodePhone;
		activity.sendSmsCode(activity.sendCodePhone);
	}

}
