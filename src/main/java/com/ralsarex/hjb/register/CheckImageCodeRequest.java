/*
 * Builds the parameters for sending an SMS code: the activity's phone number, a fixed code type
 * "1", and the image code the user typed in the dialog.
 */
package com.ralsarex.hjb.register;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class CheckImageCodeRequest extends ParamRequest<String> {
    final RegisterOneActivity activity;
    final String imageCode;

    CheckImageCodeRequest(RegisterOneActivity activity, Context context, String imageCode) {
        super(context);
        this.activity = activity;
        this.imageCode = imageCode;
    }

    @Override
    public void setReqPar(Map<String, String> map) {
        // activity.phone was set and checked against the phone pattern in onClick before the
        // dialog could open.
        map.put("phone", activity.phone);
        map.put("verificationCodeType", "1");
        map.put("authcode", imageCode);
    }

}
