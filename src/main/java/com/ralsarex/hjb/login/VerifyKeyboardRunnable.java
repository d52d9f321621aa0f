/*
 * Shows the soft keyboard for a field of VerifyCodeLoginActivity and places the cursor at the end
 * of its text, for example at index 11 for an 11-digit phone number, as a Runnable that can be
 * posted and run later.
 */
package com.ralsarex.hjb.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class VerifyKeyboardRunnable implements Runnable {

    final VerifyCodeLoginActivity activity;
    final EditText editText;

    VerifyKeyboardRunnable(VerifyCodeLoginActivity activity, EditText text) {
        this.activity = activity;
        this.editText = text;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        editText.setSelection(editText.getText().length());
    }
}
