/*
 * When a dialog it is attached to closes, moves focus to the phone field and resets the get-code
 * button on VerifyCodeLoginActivity.
 */
package com.ralsarex.hjb.login;

import android.content.DialogInterface;

class VerifyCodeDismissListener implements DialogInterface.OnDismissListener {

    final VerifyCodeLoginActivity activity;

    VerifyCodeDismissListener(VerifyCodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.focusField(activity.phoneEdit);
        activity.resetGetCodeButton();
    }
}
