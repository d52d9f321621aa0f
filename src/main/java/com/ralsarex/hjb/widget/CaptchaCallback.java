/*
 * Forwards the captcha typed into the phone-verify dialog to VerifyCodeDialog.sendCode, which
 * repeats the SMS request with that captcha.
 */
package com.ralsarex.hjb.widget;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;

class CaptchaCallback implements PhoneVerifyDialog.PhoneVerifyListener {

    final VerifyCodeDialog self;

    CaptchaCallback(VerifyCodeDialog self) {
        this.self = self;
    }

    @Override
    public void onCodeEntered(String code) {
        self.sendCode(code);
    }
}
