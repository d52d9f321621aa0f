/*
 * On a successful verification response, sets the app status to "1" and calls fetchAccountInfo on
 * LoginActivity. Errors get only the base callback's handling.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.VehicleApp;

class LoginVerifyCallback extends RequestCallback<String> {
    final LoginActivity activity;
    
    LoginVerifyCallback(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String s) {
        VehicleApp.getInstance().setStatus("1");
        activity.fetchAccountInfo();
    }
    
}
