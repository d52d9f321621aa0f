/*
 * When a dialog this listener is attached to closes, moves focus back to the login screen's
 * username field through LoginActivity.focusField.
 */
package com.ralsarex.hjb.login;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {

	final LoginActivity activity;

	LoginDismissListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.focusField(activity.usernameEdit);
	}
}
