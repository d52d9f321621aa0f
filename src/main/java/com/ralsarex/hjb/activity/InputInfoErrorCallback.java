/*
 * PhoneVerifyDialog listener for HjbInputInfoActivity. The code reported through onCodeEntered is
 * passed unchanged to requestSmsCode.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;

class InputInfoErrorCallback implements PhoneVerifyDialog.PhoneVerifyListener {

    @Override
    public void onCodeEntered(String s) {
        activity.requestSmsCode(s);
    }

    InputInfoErrorCallback(HjbInputInfoActivity hjbinputinfoactivity) {
        activity = hjbinputinfoactivity;
    }

    final HjbInputInfoActivity activity;
}
