/*
 * Drives a once-per-second resend countdown on FinanceForgetPwdOneActivity by reposting itself on
 * the activity's handler. While countdown is positive it shows the remaining seconds and disables
 * resendText. At zero it resets countdown to 60 and re-enables the text. If the activity is
 * finishing it removes itself and drops the handler.
 */
package com.ralsarex.finance.activity;

import android.text.Html;

class CountdownRunnable
    implements Runnable
{

    CountdownRunnable(FinanceForgetPwdOneActivity financeforgetpwdoneactivity)
    {
        activity = financeforgetpwdoneactivity;
    }

    @Override
    public void run()
    {
        if (activity.countdown > 0 && !activity.isFinishing())
        {
            // Builds HTML with two colored font spans, the first holding the current countdown
            // value.
            String s = (new StringBuilder()).append((new StringBuilder()).append("<font  color=\"#999999\">").append(activity.countdown).append("\u79D2</font> ").toString()).append("<font color=\"#cccccc\">\u540E\u91CD\u65B0\u53D1\u9001</font> ").toString();
            activity.resendText.setText(Html.fromHtml(s));
            activity.resendText.setEnabled(false);
            // Reposts before decrementing, so a countdown of 3 displays 3, 2, 1 over three seconds
            // and the fourth run takes the reset branch.
            activity.handler.postDelayed(this, 1000L);
            FinanceForgetPwdOneActivity financeforgetpwdoneactivity = activity;
            financeforgetpwdoneactivity.countdown = ((FinanceForgetPwdOneActivity) (financeforgetpwdoneactivity)).countdown - 1;
        } else
        if (activity.countdown <= 0 && !activity.isFinishing())
        {
            activity.countdown = 60;
            activity.resendText.setText("");
            activity.resendText.setEnabled(true);
            activity.handler.removeCallbacks(this);
        } else
        {
            activity.handler.removeCallbacks(this);
            activity.handler = null;
        }
    }

    final FinanceForgetPwdOneActivity activity;
}
