/*
 * Success callback for the phone verification request in the card-binding flow. On success it
 * ignores the response body and calls goToResult on the activity.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class BindCardVerifyPhoneCallback extends FgViewCallback<String> {

	final BindCardVerifyPhoneNumActivity activity;
	
	BindCardVerifyPhoneCallback(BindCardVerifyPhoneNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(HttpResponse<String> response,
			String s) {
		activity.goToResult();
	}
}
