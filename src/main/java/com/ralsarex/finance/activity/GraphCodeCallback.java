package com.ralsarex.finance.activity;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;

class GraphCodeCallback implements PhoneVerifyDialog.PhoneVerifyListener {
	final FinanceForgetpaypwdValidateActivity activity;

	GraphCodeCallback(FinanceForgetpaypwdValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeEntered(String graphCode) {
		// Stored on the activity first, so a later tap on send goes with the same image code.
		activity.graphCode = graphCode;
		activity.sendSmsCode(activity.graphCode);
	}

}
