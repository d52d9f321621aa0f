/*
 * Connects the image-code dialog to the activity: every code the user enters in GraphCodeDialog is
 * sent through requestVerifyCode.
 */
package com.ralsarex.hjb.register;

import com.ralsarex.framework.dialog.GraphCodeDialog;

class RegisterOneCallback implements GraphCodeDialog.GraphCodeListener {
    final RegisterOneActivity activity;

    RegisterOneCallback(RegisterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeEntered(String code) {
        activity.requestVerifyCode(code);
    }
}
