/*
 * Network callback for the transfer-out screen. On a successful bank-info response it appends the
 * bank's available-time prompt to the activity's limit text. Failures are ignored.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.HjbBankBean;

class BankInfoCallback extends FgViewCallback<HjbBankBean> {

    final FinanceZhuanChuActivity activity;

    BankInfoCallback(FinanceZhuanChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<HjbBankBean> response, HjbBankBean body) {
        // Text is added only when the result code is 200 and the body is non-null. append keeps
        // any earlier text, so a repeated response adds the prompt again.
        if (response.getResultCode() == 200) {
            if (body != null) {
                activity.limitText.append(body.getPrompaVailableTime());
            }
        }
    }

    @Override
    public void onFailure(int code, String errString) {

    }
}
