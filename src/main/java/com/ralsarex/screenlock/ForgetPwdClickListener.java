/*
 * Click handler that opens the login screen in a recovery mode chosen from the owning lock
 * activity's loginType. It passes along the event code it was built with and fixed type_auth "1"
 * and type_screen "0" extras.
 */
package com.ralsarex.screenlock;

import android.content.Intent;
import android.view.View;

import com.ralsarex.finance.activity.LoginActivity;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.bean.MessageEvent;

/**
 * Sends the user to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and the stored user name as
 * phonenum.
 */
class ForgetPwdClickListener
        implements View.OnClickListener
{
  final LoginLockActivity activity;
  final int code;

  ForgetPwdClickListener(LoginLockActivity paramLoginLockActivity, int paramInt)
  {
    this.activity = paramLoginLockActivity;
    this.code = paramInt;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, LoginActivity.class);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.putExtra("phonenum", PrefsStore.getString("userName"));
    localIntent.putExtra("type_auth", "1");
    // forgetflag is "4" for changepwd, "3" for closepwd and "2" for every other loginType. A null
    // loginType throws here.
    if (this.activity.loginType.equals("changepwd"))
      localIntent.putExtra("forgetflag", "4");
    else if (this.activity.loginType.equals("closepwd"))
      localIntent.putExtra("forgetflag", "3");
    else
      localIntent.putExtra("forgetflag", "2");
    localIntent.putExtra(MessageEvent.CODE, this.code);
    localIntent.putExtra("type_screen", "0");
    this.activity.startActivity(localIntent);
  }
}
