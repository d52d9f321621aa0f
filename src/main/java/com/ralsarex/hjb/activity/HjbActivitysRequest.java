/*
 * Request for the home screen's activity list, with the reply typed as HjbActivitys. setReqPar
 * puts nothing into the parameter map it is given.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamsRequest;
import com.ralsarex.hjb.bean.HjbActivitys;

import java.util.Map;

class HjbActivitysRequest extends ParamsRequest<HjbActivitys> {
    final HjbHomeActivity activity;

    HjbActivitysRequest(HjbHomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setReqPar(Map<String, String> reqParam) {

    }
}
