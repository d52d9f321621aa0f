/*
 * Receives the third-party output limit for the transfer-out screen and passes a non-null body to
 * the activity's showLimits method. A null body leaves the screen unchanged.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.ThirdOutputLimit;

class OutputLimitCallback extends FgViewCallback<ThirdOutputLimit> {

    final FinanceZhuanChuActivity activity;

    OutputLimitCallback(FinanceZhuanChuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<ThirdOutputLimit> response, ThirdOutputLimit body) {
        if (null != body) {
            activity.showLimits(body);
        }
    }
}
