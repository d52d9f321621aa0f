/*
 * Request parameters for the income call made from HjbHomeActivity.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIncomeDto;

import java.util.Map;

class IncomeRequest extends RequestParams<HjbIncomeDto> {

    @Override
    public void setReqPar(Map<String, String> map) {
        // The only parameter this request adds is "type", sent as the string "1" on every call.
        map.put("type", "1");
    }

    IncomeRequest(HjbHomeActivity hjbhomeactivity, Context context) {
        super(context);
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;

}
