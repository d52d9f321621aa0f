/*
 * When the request succeeds, calls loadAgreement on LoginAndRegisterActivity; failures get only
 * the base callback's handling.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;

class ProceedCallback extends RequestCallback<String> {
    final LoginAndRegisterActivity activity;
    
    ProceedCallback(LoginAndRegisterActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String s) {
        activity.loadAgreement();
    }
    
}
