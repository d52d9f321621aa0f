/*
 * Handles the reply to a verification code request. Result code 200 starts the countdown and
 * closes the graphic code helper. Failure code 2003 opens that helper for the user's phone, and
 * any other failure shows its message there.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.util.MoneyFormatter;

class RealNameRequestCallback extends FgViewCallback<String> {
	final RealNameAuthenticationActivity activity;

	RealNameRequestCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse<String> response, String responseJson) {
		// A successful reply with a result code other than 200 changes nothing.
		if (response.getResultCode() == 200) {
			activity.startCountdown();
			activity.graphCodeHelper.dismiss();
		}
	}

	@Override
	public void onFailure(int i, String msg) {
		// 2003: a graphic verification code is required first
		if (i == 2003) {
			activity.graphCodeHelper.show();
			// The phone number is formatted before it is given to the helper for display.
			activity.graphCodeHelper.setPhone(MoneyFormatter.formatPhone(activity.phoneNumber));
		} else {
			activity.graphCodeHelper.setError(msg);
		}
	}
}
