/*
 * Once an image code is entered, moves focus to the verification-code field and requests the code
 * with that entry, leaving the countdown to VerifyCodeResponseHandler on success.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.dialog.GraphCodeDialog;

class VerifyCodeSendCallback implements GraphCodeDialog.GraphCodeListener {

    final VerifyCodeLoginActivity activity;

    VerifyCodeSendCallback(VerifyCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeEntered(String code) {
        activity.focusField(activity.verifyCodeEdit);
        activity.requestVerifyCode(code);
    }
}
