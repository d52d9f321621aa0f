/*
 * Watches the SMS code field of MysmscodeActivity and keeps the activity's next button enabled
 * only while the field holds some non-blank text.
 */
package com.ralsarex.hjb.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Allows "next" only while an SMS code is typed.
 */
class SmsCodeTextWatcher implements TextWatcher {
    final MysmscodeActivity activity;

    SmsCodeTextWatcher(MysmscodeActivity activity) {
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
        // Trimming makes a code of only spaces count as empty, so "  " disables the button.
        activity.nextButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
