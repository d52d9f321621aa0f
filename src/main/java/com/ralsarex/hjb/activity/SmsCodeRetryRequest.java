/*
 * A second request type for MysmscodeActivity, shaped like SmsCodeRequest. It holds the activity
 * and adds no parameters in setReqPar.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;

import java.util.Map;

class SmsCodeRetryRequest extends RequestParams<String> {

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    SmsCodeRetryRequest(MysmscodeActivity mysmscodeactivity, Context context) {
        super(context);
        activity = mysmscodeactivity;
    }

    final MysmscodeActivity activity;

}
