/*
 * Supplies the parameters for requesting a code-login verification code: the activity's phone,
 * verification type "1", and the image code under "authcode", the same keys
 * ForgetPwdAuthCodeRequest sends with type "2".
 */
package com.ralsarex.hjb.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class VerifyCodeRequest extends ParamRequest<String> {

    final VerifyCodeLoginActivity activity;
    private final String authCode;

    VerifyCodeRequest(VerifyCodeLoginActivity activity, Context context, String authCode) {
        super(context);

        this.activity = activity;
        this.authCode = authCode;
    }

    @Override
    public void setReqPar(Map<String,String> map) {
        map.put("phone", activity.phone);
        map.put("verificationCodeType", "1");
        map.put("authcode", authCode);
    }
}
