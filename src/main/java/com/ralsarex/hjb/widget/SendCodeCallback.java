/*
 * Handles the result of VerifyCodeDialog's SMS-code request. A 200 result closes the captcha
 * dialog, makes the verify dialog visible and starts the resend countdown. A failure is routed to
 * the captcha dialog and unlocks the send button.
 */
package com.ralsarex.hjb.widget;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.util.MoneyFormatter;

class SendCodeCallback extends FgViewCallback<String> {

    final VerifyCodeDialog self;

    SendCodeCallback(VerifyCodeDialog self) {
        this.self = self;
    }

    @Override
    public void onSuccess(HttpResponse<String> response, String data) {
        if (200 == response.getResultCode()) {
            self.captchaDialog.dismiss();
            self.showSentNotice();
            self.startCountdown();
        }
    }

    @Override
    public void onFailure(int errCode, String errMessage) {
        super.onFailure(errCode, errMessage);
        // Code 2003 opens the captcha dialog with the formatted phone number; any other error is
        // shown inside that dialog.
        if (errCode == 2003) {
            self.captchaDialog.show();
            self.captchaDialog.setPhone(MoneyFormatter.formatPhone(self.phoneNum));
        } else {
            self.captchaDialog.setError(errMessage);
        }
        // sendButton stays null until the verify dialog has been created, so it is checked before
        // being re-enabled.
        if (self.sendButton != null && !self.sendButton.isEnabled()) {
            self.sendButton.setEnabled(true);
            self.sendButton.setClickable(true);
        }
    }
}
