/*
 * Mirrors the password field of SetingPayPwdActivity into six digit boxes and stores the typed
 * text in the activity field chosen by its step. Each change refills every box and enables the
 * step button only at exactly six characters.
 */
package com.ralsarex.hjb.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;

class PayPwdTextWatcher
  implements TextWatcher
{
  final SetingPayPwdActivity activity;

  PayPwdTextWatcher(SetingPayPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    LinearLayout pwdInputLayout = (LinearLayout)this.activity.findViewById(R.id.ll_inputpwd);
    int pwdLen = s.toString().length();
    // Step 1 writes confirmPwd and step 2 writes firstPwd; any other step stores nothing.
    if (this.activity.step == 1) {
      this.activity.confirmPwd = s.toString();
    } else if (this.activity.step == 2) {
      this.activity.firstPwd = s.toString();
    }
    // the six digit boxes sit at every second child of the layout
    for (int i = 0; i < 6; i++) {
      // Here i = 3 maps to child 6, and i = 5 to child 10; the ternary gives the same result as i
      // * 2 for every i.
      int index = i > 0 ? i * 2 : 0;
      EditText ed = (EditText)pwdInputLayout.getChildAt(index);
      // A filled box holds the same fixed text, not the typed digit. With 4 characters typed,
      // boxes 0 to 3 are filled and boxes 4 and 5 are cleared.
      if (i < pwdLen)
        ed.setText("1");
      else {
        ed.setText("");
      }
      if (pwdLen == 6) this.activity.stepButton.setEnabled(true);

      else this.activity.stepButton.setEnabled(false);

    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
  }
}
