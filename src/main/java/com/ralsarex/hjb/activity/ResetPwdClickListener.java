/*
 * Handles both buttons of the password error dialog in ResetPwdActivity, told apart by view id.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.PasswordErrorDialog;

class ResetPwdClickListener
  implements PasswordErrorDialog.ConfirmListener
{
  final ResetPwdActivity activity;

  ResetPwdClickListener(ResetPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId())
    {
    // Closes the dialog, opens MysmscodeActivity with TypeCode 3 and typepwd set to resetpwd, then
    // finishes this activity.
    case R.id.login_test:
      this.activity.dialog.close();
      Intent mIntent = new Intent(this.activity, MysmscodeActivity.class);

      mIntent.putExtra("TypeCode", "3");
      mIntent.putExtra("typepwd", "resetpwd");
      this.activity.startActivity(mIntent);
      this.activity.finish();

      break;
    // The other button keeps the user on this screen with the input cleared.
    case R.id.login_enter:
      this.activity.clearInput();
      this.activity.dialog.close();
    }
  }
}
