/*
 * Builds the parameters for checking the SMS code the user typed: the activity's phone number,
 * that code, and type "1", the same type used when the code was sent.
 */
package com.ralsarex.hjb.register;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class GetVerifyCodeRequest extends ParamRequest<String> {
    final RegisterOneActivity activity;
    final String verifyCode;

    GetVerifyCodeRequest(RegisterOneActivity activity, Context context, String verifyCode) {
        super(context);
        this.activity = activity;
        this.verifyCode = verifyCode;
    }

    @Override
    public void setReqPar(Map<String, String> par) {
        par.put("phone", activity.phone);
        // verifyCode was trimmed in checkVerifyCode, and onClick has already checked that it is
        // not empty.
        par.put("verificationCode", verifyCode);
        par.put("verificationCodeType", "1");
    }
}
