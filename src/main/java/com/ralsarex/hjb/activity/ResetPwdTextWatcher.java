/*
 * Mirrors the password field of ResetPwdActivity into six digit boxes, one box per typed
 * character, and enables the step button only when exactly six characters are present; unlike the
 * pay password watcher, it stores no text.
 */
package com.ralsarex.hjb.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;

class ResetPwdTextWatcher
  implements TextWatcher
{
  final ResetPwdActivity activity;

  ResetPwdTextWatcher(ResetPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    LinearLayout pwdInputLayout = (LinearLayout)this.activity.findViewById(R.id.ll_inputpwd);
    int pwdLen = s.toString().length();
    // the six digit boxes sit at every second child of the layout
    for (int i = 0; i < 6; i++) {
      // i = 5 maps to child 10, the last box.
      int index = i > 0 ? i * 2 : 0;
      EditText ed = (EditText)pwdInputLayout.getChildAt(index);
      if (i < pwdLen)
        ed.setText("1");
      else {
        ed.setText("");
      }
      // The enable check sits inside the loop, so it runs six times per change with the same
      // result; seven or more characters leave the button disabled.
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
