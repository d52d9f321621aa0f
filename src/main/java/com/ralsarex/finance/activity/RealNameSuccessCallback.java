package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.util.ToastUtil;

class RealNameSuccessCallback extends o<String> {
	final RealNameAuthenticationActivity activity;

	RealNameSuccessCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		ToastUtil.show(activity, R.string.realnameauth_success);
		activity.uploadDeviceInfo();
	}

	@Override
	public void a(Exception e) {
		super.a(e);
		VehicleApp.getInstance().setAuthStatus("1");
	}
}
