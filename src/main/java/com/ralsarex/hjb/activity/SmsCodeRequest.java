/*
 * Request parameters for the SMS code call from MysmscodeActivity. setReqPar adds nothing, and it
 * only holds the Context and the activity.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;

import java.util.Map;

class SmsCodeRequest extends RequestParams<String> {

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    SmsCodeRequest(MysmscodeActivity mysmscodeactivity, Context context) {
        super(context);
        activity = mysmscodeactivity;
    }

    final MysmscodeActivity activity;
}
