/*
 * Button handler for FinanceChangePwdActivity's password-error dialog. The enter button clears the
 * inputs and closes the dialog so the user can retry. The test button closes it, opens
 * FinanceForgetpaypwdValidateActivity and finishes the change screen.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.PasswordErrorDialog;

class PwdChangeClickListener
        implements PasswordErrorDialog.ConfirmListener {

    PwdChangeClickListener(FinanceChangePwdActivity activity) {
        this.activity = activity;
    }

    final FinanceChangePwdActivity activity;

    @Override
    public final void onClick(View view) {
        // Clicks on any other view id are ignored.
        switch (view.getId()) {
            default:
                break;

            case R.id.login_enter:
                activity.resetInputs();
                activity.dialog.close();
                break;

            // The braces only scope the intent variable; the break after them still ends this
            // case.
            case R.id.login_test: {
                activity.dialog.close();
                Intent intent = new Intent(activity, FinanceForgetpaypwdValidateActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            break;
        }
    }
}
