/*
 * Finishes the authentication submit step: success shows a toast and then uploads device info, and
 * failure sets the app auth status to "1".
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.util.ToastUtil;

class RealNameSuccessCallback extends RequestCallback<String> {
	final RealNameAuthenticationActivity activity;

	RealNameSuccessCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ToastUtil.showToast(activity, R.string.realnameauth_success);
		activity.uploadDeviceInfo();
	}

	@Override
	public void onError(Exception e) {
		// The base handling runs first, and then the status is changed.
		super.onError(e);
		VehicleApp.getInstance().setAuthStatus("1");
	}
}
