/*
 * Splash-screen callback: a successful reply sets app status "1" and calls requestLoginStatus on
 * the activity again, while an error sets status "3" and calls navigateToMain.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.hjb.VehicleApp;

class LoginStatusCallback extends com.github.jalriro.net.http.RequestCallback<String>
{

    LoginStatusCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        VehicleApp.getInstance().setStatus("1");
        activity.requestLoginStatus();
    }

    @Override
    public void onError(Exception exception)
    {
        super.onError(exception);
        VehicleApp.getInstance().setStatus("3");
        activity.navigateToMain();
    }

    final SplashActivity activity;
}
