package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.framework.log.Logger;

class ResultNavigateCallback extends com.github.jalriro.net.ext.o<String>
{

    ResultNavigateCallback(FinanceForgetPwdOneActivity financeforgetpwdoneactivity)
    {
        super();
        activity = financeforgetpwdoneactivity;
    }

    @Override
    public void a(String s)
    {
        Logger.e((new StringBuilder()).append("").append(s).toString());
        Logger.e((new StringBuilder()).append("").append(s).toString());
        Intent intent = new Intent(activity, ResultInfoActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("result_info", "");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void a(Exception exception)
    {
        activity.promptLayout.setVisibility(0);
        activity.promptText.setText(com.github.jalriro.net.ext.e.d(exception.getMessage()));
        super.a(exception);
    }

    final FinanceForgetPwdOneActivity activity;
}
