/*
 * Request parameters for the interest rate call made from HjbHomeActivity. setReqPar adds nothing,
 * so the request sets no parameters of its own.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbInterestRateBean;

import java.util.Map;

class InterestRateRequest extends RequestParams<HjbInterestRateBean> {

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    InterestRateRequest(HjbHomeActivity hjbhomeactivity, Context context) {
        super(context);
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
