/*
 * Turns a finished bank list response into exactly one of the loader's two callbacks.
 */
package com.ralsarex.finance.fragment;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseFinishedListener;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

class BankListResponseHandler extends ResponseFinishedListener<List<HjbBankBean>> {
    final ChoicenessFragment.BankLoader callback;

    BankListResponseHandler(ChoicenessFragment.BankLoader callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResponseFinished(Request<List<HjbBankBean>> request, HttpResponse<List<HjbBankBean>> httpResponse) {
        // A null response, a null body or an empty list all count as failure, so onLoadSuccess
        // only ever receives at least one bank.
        if (httpResponse == null || httpResponse.getBody() == null || httpResponse.getBody().size() <= 0) {
            callback.onLoadFailed();
        } else {
            callback.onLoadSuccess(httpResponse.getBody());
        }
    }
}
