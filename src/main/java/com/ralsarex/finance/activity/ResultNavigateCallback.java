/*
 * Handles a request made from FinanceForgetPwdOneActivity. On success it logs the reply, opens
 * ResultInfoActivity with empty title and result_info extras, and finishes this screen. On failure
 * it shows the prompt layout with a message parsed from the exception.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;

import com.github.jalriro.log.Logger;

class ResultNavigateCallback extends com.github.jalriro.net.http.RequestCallback<String>
{

    ResultNavigateCallback(FinanceForgetPwdOneActivity financeforgetpwdoneactivity)
    {
        super();
        activity = financeforgetpwdoneactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        Logger.error((new StringBuilder()).append("").append(s).toString());
        Logger.error((new StringBuilder()).append("").append(s).toString());
        Intent intent = new Intent(activity, ResultInfoActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("result_info", "");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(Exception exception)
    {
        activity.promptLayout.setVisibility(View.VISIBLE);
        // The prompt is filled in before the base class handles the error.
        activity.promptText.setText(com.github.jalriro.net.http.ErrorInfo.parseMessage(exception.getMessage()));
        super.onError(exception);
    }

    final FinanceForgetPwdOneActivity activity;
}
