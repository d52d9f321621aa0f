package com.ralsarex.finance.activity;

import com.ralsarex.hjb.VehicleApp;

class LoginStatusCallback extends com.github.jalriro.net.ext.o<String>
{

    LoginStatusCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    @Override
    public void a(String s)
    {
        VehicleApp.getInstance().setStatus("1");
        activity.requestLoginStatus();
    }

    @Override
    public void a(Exception exception)
    {
        super.a(exception);
        VehicleApp.getInstance().setStatus("3");
        activity.navigateToMain();
    }

    final SplashActivity activity;
}
