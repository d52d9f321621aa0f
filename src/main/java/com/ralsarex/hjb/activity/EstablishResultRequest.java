/*
 * Request for the HjbEstablishResultActivity user lookup, with the reply typed as HjbUserBean.
 * setReqPar puts no entries into the header map it is given.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamsRequest;
import com.ralsarex.hjb.bean.HjbUserBean;

import java.util.Map;

class EstablishResultRequest extends ParamsRequest<HjbUserBean> {


    final HjbEstablishResultActivity activity;

    EstablishResultRequest(HjbEstablishResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setReqPar(Map<String, String> headerParamMap) {

    }
}
