package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.hjb.VehicleApp;

class LoginVerifyCallback extends o<String> {
    final LoginActivity activity;
    
    LoginVerifyCallback(LoginActivity activity) { this.activity = activity; }

    @Override
    public void a(String s) {
        VehicleApp.getInstance().setStatus("1");
        activity.fetchAccountInfo();
    }
    
}
