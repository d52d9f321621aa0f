package com.ralsarex.finance.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the last prompt once the new password is edited, and allows "next" only while a password
 * is typed. The SMS code is checked when "next" is pressed.
 */
class PasswordTextWatcher implements TextWatcher {
    final FinanceForgetPwdOneActivity activity;

    PasswordTextWatcher(FinanceForgetPwdOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.promptLayout.setVisibility(View.GONE);
        activity.nextButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
