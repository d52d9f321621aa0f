/*
 * Runnable that drives the resend countdown on the activity's handler. While seconds remain, each
 * run shows the count, disables the resend view and reschedules itself one second later. At zero
 * it resets remainingSeconds to 60, shows "重新发送" in red, re-enables the view and stops. If the
 * activity is finishing, it removes itself and nulls the handler.
 */
package com.ralsarex.finance.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

class ResendCountdownTask implements Runnable {
    final LoginAndRegisterActivity activity;
    
    ResendCountdownTask(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void run() {
        // Example: starting at 60, the view shows 60, 59 … 1, and the run after 1 takes the reset
        // branch, about 60 seconds after the first.
        if (activity.remainingSeconds > 0 && !activity.isFinishing()) { // 上面的判断和下面执行handler.postDelayed()的条件构成闭环
            String tip = "<font  color=\"#999999\">" + activity.remainingSeconds + "秒</font> <font " +
                    "color=\"#cccccc\">后重新发送</font> ";
            Spanned spanned = Html.fromHtml(tip);
            activity.tv_resend.setText(spanned);
            activity.tv_resend.setEnabled(false);
            // The decrement comes after scheduling, so the number displayed is the value before
            // it.
            activity.handler.postDelayed(this, 1000);
            activity.remainingSeconds--;
        } else if (activity.remainingSeconds <= 0 && !activity.isFinishing()) { // 上面的判断和下面执行handler.postDelayed()的条件构成闭环
            activity.remainingSeconds = 60;
            activity.tv_resend.setText("重新发送");
            activity.tv_resend.setEnabled(true);
            activity.tv_resend.setTextColor(Color.RED);
            activity.handler.removeCallbacks(this);
        } else {// activity is finishing: stop the countdown
            activity.handler.removeCallbacks(this);
            // With handler nulled, nothing may post to it once the activity is finishing.
            activity.handler = null;
        }
    }
}
