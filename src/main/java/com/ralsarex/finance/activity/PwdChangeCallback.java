/*
 * Handles the first password-change request of FinanceChangePwdActivity: it advances to step 2 on
 * operate status "1", and otherwise shows the server's error message in a dialog when one is
 * present.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.PassMangerDtoBean;

class PwdChangeCallback extends com.github.jalriro.net.http.RequestCallback<PassMangerDtoBean>
{

    PwdChangeCallback(FinanceChangePwdActivity financechangepwdactivity)
    {
        super();
        activity = financechangepwdactivity;
    }

    @Override
    public void onSuccess(PassMangerDtoBean passmangerdtobean)
    {
        String s = passmangerdtobean.getOperateStatus();
        // Stored before the status check, so the token is kept even when the step fails.
        activity.token = passmangerdtobean.getToken();
        // A null, empty or non-"1" status counts as failure; with no error message either, nothing
        // is shown.
        if (s != null && !s.isEmpty() && s.equals("1"))
        {
            activity.step = 2;
            activity.showStep();
            activity.resetInputs();
        } else
        if (passmangerdtobean.getErrMsg() != null)
        {
            activity.showDialog(passmangerdtobean.getErrMsg());
            return;
        }
    }

    final FinanceChangePwdActivity activity;
}
