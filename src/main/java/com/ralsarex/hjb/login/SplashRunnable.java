/*
 * When run, starts auto-login on the splash activity with a SplashCallback and false as the second
 * argument.
 */
package com.ralsarex.hjb.login;

class SplashRunnable implements Runnable {

	final Splash2Activity activity;

	SplashRunnable(Splash2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.autoLogin(new SplashCallback(this), false);
	}
}
