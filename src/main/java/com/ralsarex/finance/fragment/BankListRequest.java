/*
 * Supplies request parameters for the bank list request, putting dialog=true into each call's
 * parameter map.
 */
package com.ralsarex.finance.fragment;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParamsProvider;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;
import java.util.Map;

class BankListRequest extends RequestParamsProvider<List<HjbBankBean>> {
    /**
     * Kept for the loader that receives the result; setReqPar never reads it.
     */
    final ChoicenessFragment.BankLoader callback;

    BankListRequest(ChoicenessFragment.BankLoader callback, Context context) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void setReqPar(Map<String, String> params) {
        params.put("dialog", "true");
    }
}
