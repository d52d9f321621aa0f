/*
 * Builds the parameters for creating the account. It sends the SMS check code and the phone
 * number, both read from RegisterTwoActivity, plus the user name as alias, the password as typed,
 * and the source string supplied by register().
 */
package com.ralsarex.hjb.register;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class RegisterRequest extends ParamRequest<String> {
    final RegisterTwoActivity activity;
    final String username;
    final String password;
    final String source;

    RegisterRequest(RegisterTwoActivity activity, Context context, String username, String password, String source) {
        super(context);
        this.activity = activity;
        this.username = username;
        this.password = password;
        this.source = source;
    }

    @Override
    public void setReqPar(Map<String, String> map) {
        // checkCode comes from the "checkCode" intent extra, which holds the body of the
        // validation response.
        map.put("verificationCode", activity.checkCode);
        map.put("alias", username);
        map.put("password", password);
        map.put("phone", activity.phone);
        map.put("source", source);
    }
}
