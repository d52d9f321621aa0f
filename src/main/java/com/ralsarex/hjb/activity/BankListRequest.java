/*
 * Request parameters for the bank list call. It is built with a Context and holds the
 * BankListLoader that the list is meant to reach.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;
import java.util.Map;

class BankListRequest extends RequestParams<List<HjbBankBean>> {

    @Override
    public void setReqPar(Map<String, String> map) {
        // The only parameter this request adds: "dialog", sent as the string "true".
        map.put("dialog", "true");
    }

    BankListRequest(HjbHomeActivity.BankListLoader banklistloader, Context context) {
        super(context);
        callback = banklistloader;
    }

    final HjbHomeActivity.BankListLoader callback;
}
