/*
 * Handles the reply to a verification-code request on the code-login screen. Success starts the
 * countdown, closes the image-code dialog and shows a tip. Failure picks between the dialog, its
 * error line and a toast, then resets the get-code button.
 */
package com.ralsarex.hjb.login;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

class VerifyCodeResponseHandler extends ResponseListener<String> {

    final VerifyCodeLoginActivity activity;

    VerifyCodeResponseHandler(VerifyCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request req,
            HttpResponse res) {
        // The countdown starts only after the server accepts the request, unlike SendCodeCallback,
        // which starts it as soon as the image code is entered.
        activity.countDownTimer.start();
        if (activity.verifyDialog != null) {
            activity.verifyDialog.dismiss();
        }

        ToastUtil.showToast(activity, R.string.send_code_tip);
    }

    @Override
    public void onResponseFailure(Request<String> req,
                                  String error, HttpResponse.ResponseStatus status) {

        // Example: code 2005 with the dialog showing puts the message on the dialog; with no
        // dialog or a hidden one, the dialog is shown instead.
        if ("2003".equals(String.valueOf(status.getCode()))) {
            activity.showVerifyDialog();
        } else if ("2005".equals(String.valueOf(status.getCode()))) {
            if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
                if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
                    activity.verifyDialog.setError(status.getMessage());
                } else {
                    Toast.makeText(activity, status.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                activity.showVerifyDialog();
            }
        } else {
            ToastUtil.showToast(activity, status.getMessage());
        }
        activity.resetGetCodeButton();
    }
}
