/*
 * Routes the bank list reply to the waiting BankListLoader. A null response, a null body or an
 * empty list calls onStart, and a list with at least one bank calls onBankListLoaded with that
 * list. In ElectronicBankActionListener, these calls open the bank-list screen and the transfer
 * screen.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.SimpleResponseListener;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

class BankListResponseListener extends SimpleResponseListener<List<HjbBankBean>> {

    final MyElectronicBankActivity.BankListLoader parent;

    BankListResponseListener(MyElectronicBankActivity.BankListLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onResponseFinished(Request<List<HjbBankBean>> request, HttpResponse<List<HjbBankBean>> response) {
        if (response == null || response.getBody() == null || response.getBody().size() <= 0) {
            this.parent.onStart();
        } else {
            this.parent.onBankListLoaded(response.getBody());
        }
    }
}
