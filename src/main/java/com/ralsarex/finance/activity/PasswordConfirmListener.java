/*
 * Runs when the user confirms the verification dialog. It submits a transfer-out for the
 * activity's selected bank card with the entered password and passes itself to the submit
 * callback.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.hjb.widget.VerifyCodeDialog;

class PasswordConfirmListener implements VerifyCodeDialog.VerifyListener {

    final FinanceZhuanChuActivity activity;
    final VerifyCodeDialog dialog;

    PasswordConfirmListener(FinanceZhuanChuActivity activity, VerifyCodeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(String password) {
        // The amount is sent as the decimal string of transferFen. selectedBank must already be
        // set before the dialog is confirmed.
        activity.limitService
                .transferOut(
                        activity.selectedBank.getBankCardNo(),
                        String.valueOf(activity.transferFen),
                        password, new TransferSubmitCallback(this));
    }
}
