/*
 * Routes the bank list response to a BankListLoader. A non-empty list goes to onBankListSelected,
 * and every other outcome goes to onAddBankCard.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

class BankListResponseHandler extends ResponseListener<List<HjbBankBean>> {

    BankListResponseHandler(HjbHomeActivity.BankListLoader banklistloader) {
        super();
        callback = banklistloader;
    }

    @Override
    public void onResponseFinished(Request<List<HjbBankBean>> request,
            HttpResponse<List<HjbBankBean>> httpresponse) {
        // A null response, a null body and an empty list all fall through to onAddBankCard, so the
        // loader always gets exactly one of its two calls.
        if (httpresponse != null && httpresponse.getBody() != null && httpresponse.getBody().size() > 0) {
            callback.onBankListSelected(httpresponse.getBody());
        } else {
            callback.onAddBankCard();
        }
    }

    final HjbHomeActivity.BankListLoader callback;
}
