/*
 * Success callback for the resend request in the card-binding verification screen. Like the phone
 * callback, it ignores the response on success and calls goToResult.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class BindCardVerifyResendCallback extends FgViewCallback<String> {

	final BindCardVerifyPhoneNumActivity activity;
	
	BindCardVerifyResendCallback(BindCardVerifyPhoneNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(HttpResponse<String> response,
			String s) {
		activity.goToResult();
	}
}
