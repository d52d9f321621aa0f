/*
 * Handles the reply to a password-reset request made from FinanceForgetPwdOneActivity. On success
 * it passes the reply's newVerifyCode, the activity's phone number and the typed password to
 * submitVerifyCode. On error it shows the ErrorInfo message in the activity's prompt before the
 * base handling runs.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwdOneCallback extends RequestCallback<String> {
	final FinanceForgetPwdOneActivity activity;

	ForgetPwdOneCallback(FinanceForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// Stays null if the reply isn't JSON or lacks the key, and submitVerifyCode still runs
		// with it.
		String newVerifyCode = null;
		try {
			newVerifyCode = (new JSONObject(result)).getString("newVerifyCode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.error("" + result);
		Logger.error("" + result);
		
		activity.submitVerifyCode(activity.phoneNumber, newVerifyCode,
				activity.passwordInput.getText().toString());
	}

	@Override
	public void onError(Exception exception) {
		activity.promptLayout.setVisibility(View.VISIBLE);
		activity.promptText.setText(com.github.jalriro.net.http.ErrorInfo.parseMessage(exception
				.getMessage()));
		super.onError(exception);
	}
}
