/*
 * Splash-screen callback for a login-ticket request: a ticket whose code is "0000" leads on to
 * registerDevice. Any other code, or a request error, sets app status "3" and calls
 * navigateToMain.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.CasLoginTicket;
import com.ralsarex.hjb.VehicleApp;

class LoginTicketCallback extends com.github.jalriro.net.http.RequestCallback<CasLoginTicket>
{

    LoginTicketCallback(SplashActivity splashactivity)
    {
        super();
        activity = splashactivity;
    }

    @Override
    public void onSuccess(CasLoginTicket casloginticket)
    {
        // The constant is on the left, so a null code takes the failure branch instead of
        // throwing.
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
    public void onError(Exception exception)
    {
        super.onError(exception);
        VehicleApp.getInstance().setStatus("3");
        activity.navigateToMain();
    }

    final SplashActivity activity;
}
