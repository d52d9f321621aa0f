/*
 * Reacts to the submitted real-name form: success calls the activity's authenticate, and failure
 * uses only the base class handling.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class RealNameFormCallback extends FgViewCallback<String> {
	final RealNameAuthenticationActivity activity;

	RealNameFormCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int i, String msg) {
		// Nothing is added here; failures are handled by the base class alone.
		super.onFailure(i, msg);
	}

	@Override
	public void onSuccess(HttpResponse<String> response, String responseJson) {
		activity.authenticate();
	}
}
