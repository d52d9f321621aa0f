/*
 * When the user submits the image code in the forgot-password flow, starts the countdown timer,
 * records the "SETPASSWD_code" analytics event and requests the verification code with that entry.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.VehicleApp;
import com.umeng.analytics.MobclickAgent;

class SendCodeCallback implements GraphCodeDialog.GraphCodeListener {

	final ForgetPwdOneActivity activity;

	SendCodeCallback(ForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeEntered(String code) {
		activity.countDownTimer.start();
		MobclickAgent.onEvent(VehicleApp.getInstance(),
				"SETPASSWD_code");
		activity.requestVerifyCode(code);
	}
}
