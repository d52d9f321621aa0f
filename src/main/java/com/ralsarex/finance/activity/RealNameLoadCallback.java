/*
 * After the request succeeds, reloads the account information in the authentication activity.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;

class RealNameLoadCallback extends RequestCallback<String> {
	final RealNameAuthenticationActivity activity;

	RealNameLoadCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.loadAccountInfo();
	}
}
