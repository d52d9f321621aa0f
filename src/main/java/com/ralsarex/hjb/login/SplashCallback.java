/*
 * Ends the splash screen after auto-login: success and failure both wait 2000 ms on the calling
 * thread and then call launchMain, failure also clears the app's extras afterwards, and an
 * interrupt only cuts the wait short.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

class SplashCallback implements VehicleActivity.VehicleActivityCallback {

	final SplashRunnable wrapper;

	SplashCallback(SplashRunnable wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void onSuccess() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		wrapper.activity.launchMain();
	}

	@Override
	public void onError(HttpResponse.ResponseStatus error) {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		wrapper.activity.launchMain();
		VehicleApp.getInstance().setExtras(null);
	}
}
