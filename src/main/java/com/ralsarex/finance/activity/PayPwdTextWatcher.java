/*
 * Mirrors the length of the typed payment password onto six display boxes and enables the next
 * button only at exactly six characters. On step 1 the text is stored as secondPwd and on step 2
 * as firstPwd, so the activity's step decides which field is filled.
 */
package com.ralsarex.finance.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;

class PayPwdTextWatcher implements TextWatcher {

    final FinanceSetingPayPwdActivity activity;

    PayPwdTextWatcher(FinanceSetingPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.ll_inputpwd);
        int lenght = s.toString().length();
        if (activity.step == 1) {
            activity.secondPwd = s.toString();
        } else if (activity.step == 2) {
            activity.firstPwd = s.toString();
        }
        for (int i = 0; i < 6; i++) {
            // Boxes sit at even child indexes 0, 2, 4, 6, 8, 10, so box i is child 2i. For
            // example, i = 3 reads child 6.
            EditText temp = (EditText) layout.getChildAt(i > 0 ? i * 2 : i);

            if (i < lenght) {
                // A filled box shows the placeholder "1", never the typed character. For example,
                // three typed characters fill boxes 0 to 2 and leave boxes 3 to 5 empty.
                temp.setText("1");
            } else {
                temp.setText("");
            }
            if (lenght == 6) {
                activity.nextButton.setEnabled(true);
            } else {
                activity.nextButton.setEnabled(false);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

}
