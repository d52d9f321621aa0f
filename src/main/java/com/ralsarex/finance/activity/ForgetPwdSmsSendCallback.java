/*
 * Handles the reply to the forgotten-password SMS request. On success it clears the image code,
 * closes the image-code dialog and starts the countdown. On error it reads a server code and
 * message out of the exception text, then either asks for an image code, shows the message in the
 * dialog, or shows it in the prompt area.
 */
package com.ralsarex.finance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralsarex.finance.bean.BaseMessage;
import com.github.jalriro.log.Logger;

class ForgetPwdSmsSendCallback extends com.github.jalriro.net.http.RequestCallback<BaseMessage>
{

    ForgetPwdSmsSendCallback(FinanceForgetPwdOneActivity financeforgetpwdoneactivity)
    {
        super();
        activity = financeforgetpwdoneactivity;
    }

    @Override
    public void onSuccess(BaseMessage basemessage)
    {
        Logger.error((new StringBuilder()).append("").append(basemessage).toString());
        Logger.error((new StringBuilder()).append("").append(basemessage).toString());
        // Set before the countdown starts, so the activity already counts as counting when
        // startCountdown runs.
        activity.isCounting = true;
        // The image code is cleared after both success and error, so each request needs a new one.
        activity.imageCode = "";
        if (activity.graphCodeDialog != null)
            activity.graphCodeDialog.dismiss();
        activity.startCountdown();
        Toast.makeText(activity, "\u77ed\u4FE1\u5DF2\u7ECF\u53D1\u51FA,\u8BF7\u6CE8\u610F\u67E5\u6536!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Exception exception)
    {
        // The parent handler runs before any screen-specific handling.
        super.onError(exception);
        Logger.error((new StringBuilder()).append("").append(exception).toString());
        Logger.error((new StringBuilder()).append("").append(exception).toString());
        activity.imageCode = "";
        // Both the code and the message are parsed from the same exception message string.
        String s = com.github.jalriro.net.http.ErrorInfo.parseCode(exception.getMessage());
        String s1 = com.github.jalriro.net.http.ErrorInfo.parseMessage(exception.getMessage());
        // Code "2003" always opens the captcha dialog and stops here.
        if ("2003".equals(s))
        {
            activity.showCaptchaDialog();
            return;
        }
        // For "2005", the message goes into the image-code dialog while it is showing; otherwise
        // the dialog is opened.
        if ("2005".equals(s))
        {
            if (activity.graphCodeDialog != null && activity.graphCodeDialog.isShowing())
            {
                if (activity.graphCodeDialog != null && activity.graphCodeDialog.isShowing())
                {
                    activity.graphCodeDialog.setError(s1);
                    return;
                } else
                {
                    activity.promptLayout.setVisibility(View.VISIBLE);
                    activity.promptText.setText(s1);
                    return;
                }
            } else
            {
                activity.showCaptchaDialog();
                return;
            }
        }
        // Any other code shows its message in the prompt area, and only when the message is
        // non-empty.
        if (!TextUtils.isEmpty(s1))
        {
            activity.promptLayout.setVisibility(View.VISIBLE);
            activity.promptText.setText(s1);
        }
    }

    final FinanceForgetPwdOneActivity activity;
}
