/*
 * Returns to LoginActivity whenever any message arrives, ignoring its contents, with the extra
 * "main_my" set to true; FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to
 * the top and closes the activities above it.
 */
package com.ralsarex.hjb.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoginRedirectHandler extends Handler {

	final ForgetPwdTwoActivity activity;

	LoginRedirectHandler(ForgetPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("main_my", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		super.handleMessage(msg);
	}
}
