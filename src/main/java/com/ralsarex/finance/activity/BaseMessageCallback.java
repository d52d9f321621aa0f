/*
 * Handles the response to a verification-code request for LoginAndRegisterActivity. On success it
 * closes any open image-code dialog and starts the resend countdown. On failure it opens that
 * dialog, shows the error inside it, or toasts the server message. Both paths clear the activity's
 * sessionId, so each new code request has to carry a freshly entered image code.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.BaseMessage;
import com.ralsarex.hjb.pub.util.ToastUtil;

class BaseMessageCallback extends RequestCallback<BaseMessage> {
    final LoginAndRegisterActivity activity;
    
    BaseMessageCallback(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(BaseMessage baseMessage) {
        if (activity.verifyDialog != null) {
            activity.verifyDialog.dismiss();
        }
        activity.startCountdown();
        activity.sessionId = ""; // 重新获得验证码要再次验证图片验证码
    }
    
    @Override
    public void onError(Exception e) {
        activity.sessionId = "";
        String code = com.github.jalriro.net.http.ErrorInfo.parseCode(e.getMessage());
        String errorInfo = com.github.jalriro.net.http.ErrorInfo.parseMessage(e.getMessage());
        // Code "2003" always opens the image-code dialog. Code "2005" opens it only when it is not
        // already showing; otherwise the parsed message is shown as the dialog's error.
        if ("2003".equals(code)) {
            activity.showVerifyDialog();
        } else if ("2005".equals(code)) {
            if (activity.verifyDialog == null || !activity.verifyDialog.isShowing()) {
                activity.showVerifyDialog();
            } else {
                if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
                    activity.verifyDialog.setError(errorInfo);
                } else {
                    Toast.makeText(activity, errorInfo, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtil.showToast(activity, errorInfo);
        }
        // The base callback's error handling still runs after the activity-specific handling
        // above.
        super.onError(e);
    }
}
