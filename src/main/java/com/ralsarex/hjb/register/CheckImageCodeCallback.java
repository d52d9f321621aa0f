/*
 * Handles the server reply to sending an SMS code with an image code. On success it closes the
 * image-code dialog and starts the resend countdown on RegisterOneActivity. On failure the status
 * code decides whether to reopen the dialog, show the error inside it, or show a toast, and the
 * get-code button is re-enabled in every case.
 */
package com.ralsarex.hjb.register;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.pub.util.ToastUtil;

class CheckImageCodeCallback extends ResponseCallback<String> {
    final RegisterOneActivity activity;

    CheckImageCodeCallback(RegisterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request request,
                                   HttpResponse response) {
        // verifyDialog is only assigned once showVerifyDialog has run, so it can still be null
        // here.
        if (activity.verifyDialog != null) {
            activity.verifyDialog.dismiss();
        }
        // Starting the timer makes VerifyCodeTimer.onTick keep the get-code button unclickable for
        // the sixty-second countdown.
        activity.countDownTimer.start();
    }

    @Override
    public void onResponseFailure(Request<String> request, String responseStr,
                                  HttpResponse.ResponseStatus status) {
        String errorCode = String.valueOf(status.getCode());
        // The numeric code is turned into a string first, so a status code of 2003 becomes "2003"
        // for this comparison.
        if ("2003".equals(errorCode)) {
            activity.showVerifyDialog();
        } else if ("2005".equals(errorCode)) {
            // For 2005 the message is shown inside the dialog if it is still open; otherwise a
            // fresh dialog is shown.
            if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
                if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
                    activity.verifyDialog.setError(status.getMessage());
                } else {
                    Toast.makeText(activity, status.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                activity.showVerifyDialog();
            }
        } else {
            ToastUtil.showToast(activity, status.getMessage());
        }
        // Runs after every failure branch, cancelling the countdown and restoring the button so
        // the user can ask again.
        activity.resetGetCodeButton();
    }
}
