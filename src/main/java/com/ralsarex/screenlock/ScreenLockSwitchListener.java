package com.ralsarex.screenlock;

import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.widget.MySwitchBtn;

class ScreenLockSwitchListener
        implements MySwitchBtn.OnSwitchListener
{
  final PwdScreenLockManageActivity activity;

  ScreenLockSwitchListener(PwdScreenLockManageActivity paramPwdScreenLockManageActivity)
  {
    this.activity = paramPwdScreenLockManageActivity;
  }

  @Override
  public void onSwitchChanged(boolean paramBoolean)
  {
    // Switching on opens pattern setup. Switching off hides the change row at once and asks for
    // verification in "closepwd" mode; onResume shows the row again if the lock is still on.
    if (paramBoolean)
    {
      Intent localIntent2 = new Intent(this.activity, ScreenLockActivity.class);
      localIntent2.putExtra("type", "setpwd");
      this.activity.startActivity(localIntent2);
    }
    else
    {
      this.activity.ll_layout.setVisibility(View.GONE);
      Intent localIntent1 = new Intent(this.activity, LoginLockActivity.class);
      localIntent1.putExtra("type", "closepwd");
      localIntent1.putExtra("layout", "1");
      localIntent1.putExtra("type_login_screen", "0");
      localIntent1.putExtra(MessageEvent.CODE, 9527);
      this.activity.startActivity(localIntent1);
    }
  }
}
