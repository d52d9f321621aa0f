/*
 * Mirrors a six-character password entry into six separate display boxes of
 * FinanceChangePwdActivity and enables the next button only when exactly six characters are
 * entered.
 */
package com.ralsarex.finance.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;

class PwdInputWatcher implements TextWatcher {

    PwdInputWatcher(FinanceChangePwdActivity activity) {
        this.activity = activity;
    }

    final FinanceChangePwdActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Looked up again on every text change rather than cached.
        LinearLayout linear = (LinearLayout) activity.findViewById(R.id.ll_inputpwd);
        String string = s.toString();
        int length = string.length();

        for (int i = 0; i < 6; i++) {
            // The digit boxes are every second child of the layout.
            EditText et = (EditText) linear.getChildAt(i > 0 ? i * 2 : 0);
            // Boxes show a placeholder "1" rather than the typed digit; with three characters
            // typed, boxes 0 to 2 are filled and boxes 3 to 5 are cleared.
            if (i < length)
                et.setText("1");
            else
                et.setText("");
            // Each pass of the loop gives the same result; any length other than six keeps the
            // button disabled.
            if (length == 6)
                activity.nextButton.setEnabled(true);
            else
                activity.nextButton.setEnabled(false);
        }

    }
}
