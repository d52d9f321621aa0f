/*
 * When an image code is entered in GraphCodeDialog, stores it as the activity's sessionId and
 * re-requests the message code. BaseMessageCallback resets sessionId after each response.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.dialog.GraphCodeDialog;

class VerifyCodeCallback implements GraphCodeDialog.GraphCodeListener {
    final LoginAndRegisterActivity activity;
    
    VerifyCodeCallback(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void onCodeEntered(String code) {
        activity.sessionId = code;
        activity.onReObtainMsgCode();
    }
}
