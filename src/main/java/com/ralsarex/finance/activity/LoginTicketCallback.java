package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.CasLoginTicket;
import com.ralsarex.hjb.VehicleApp;

class LoginTicketCallback extends com.github.jalriro.net.ext.o<CasLoginTicket>
{

    LoginTicketCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    @Override
    public void a(CasLoginTicket casloginticket)
    {
        if ("0000".equals(casloginticket.getCode()))
        {
            activity.registerDevice();
        } else
        {
            VehicleApp.getInstance().setStatus("3");
            activity.navigateToMain();
        }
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
