/*
 * Clears the password hint while the field has focus and puts it back when focus leaves only if
 * nothing was typed, working on LoginActivity.passwordEdit directly.
 */
package com.ralsarex.hjb.login;

import android.text.TextUtils;
import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {

	final LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.passwordEdit.setHint("");
		} else {
			if (TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
				activity.passwordEdit.setHint("请输入密码");
			}
		}
	}
}
