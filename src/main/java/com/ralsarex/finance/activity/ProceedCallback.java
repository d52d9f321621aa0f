package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;

class ProceedCallback extends o<String> {
    final LoginAndRegisterActivity activity;
    
    ProceedCallback(LoginAndRegisterActivity activity) { this.activity = activity; }

    @Override
    public void a(String s) {
        activity.loadAgreement();
    }
    
}
