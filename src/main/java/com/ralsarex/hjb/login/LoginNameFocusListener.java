/*
 * Hides the phone-number hint while the username field has focus, and restores it when focus
 * leaves only if the field is still empty.
 */
package com.ralsarex.hjb.login;

import android.text.TextUtils;
import android.view.View;

class LoginNameFocusListener implements View.OnFocusChangeListener {

	final LoginActivity activity;

	LoginNameFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.usernameEdit.setHint("");
		} else {
			if (TextUtils.isEmpty(activity.usernameEdit.getText().toString())) {
				activity.usernameEdit.setHint("请输入手机号码");
			}
		}
	}
}
