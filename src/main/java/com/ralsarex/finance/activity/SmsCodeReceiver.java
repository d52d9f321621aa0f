/*
 * Takes the code typed into the graph-code dialog and stores it on the activity as imageCode
 * before calling resendCode.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.dialog.GraphCodeDialog;

class SmsCodeReceiver
    implements GraphCodeDialog.GraphCodeListener
{

    SmsCodeReceiver(FinanceForgetPwdOneActivity financeforgetpwdoneactivity)
    {
        activity = financeforgetpwdoneactivity;
    }

    @Override
    public void onCodeEntered(String s)
    {
        activity.imageCode = s;
        activity.resendCode();
    }

    final FinanceForgetPwdOneActivity activity;
}
