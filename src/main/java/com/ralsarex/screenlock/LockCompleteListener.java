/*
 * Handles the pattern view's results for LoginLockActivity. On a match it saves "5" as the user's
 * usershoushicount, then branches on loginType: it opens the main screen, starts pattern re-entry,
 * turns the lock off, or completes a login flow. On a mismatch it saves the view's remaining error
 * count, shows it in red and, once it reaches zero, opens the activity's cancel dialog with a
 * mode-specific code. All shared state lives on the activity: userLock is stored as fastjson text
 * in PrefsStore under userNameKey, alongside loginType, authType, phoneNum and eventCode.
 */
package com.ralsarex.screenlock;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.finance.activity.RealNameAuthenticationActivity;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.screenlock.widget.CustomLockView;

import de.greenrobot.event.EventBus;

class LockCompleteListener
        implements CustomLockView.OnPatternListener
{
  final LoginLockActivity activity;

  LockCompleteListener(LoginLockActivity paramLoginLockActivity)
  {
    this.activity = paramLoginLockActivity;
  }

  @Override
  public void onPatternComplete(int[] paramArrayOfInt)
  {
    // The count is written before any branch runs, so every loginType saves "5", including one
    // that matches no branch and returns below without finishing.
    this.activity.userLock.setUsershoushicount("5");
    String str = JSON.toJSONString(this.activity.userLock);
    PrefsStore.putString(this.activity.userNameKey, str);
    // Only the exact string "atuologin" selects this branch.
    if (this.activity.loginType.equals("atuologin"))
    {
      Intent localIntent8 = new Intent(this.activity, MainActivity.class);
      // isPush is passed on to MainActivity.
      localIntent8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      localIntent8.putExtra("isPush", this.activity.getIntent().getBooleanExtra("isPush", false));
      this.activity.launch(localIntent8);
      EventBus.getDefault().post(new MessageEvent(9518, ""));
      Toast.makeText(this.activity, "校验成功", Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
    else if (this.activity.loginType.equals("changepwd"))
    {
      // Verification passed, so the user moves on to ScreenLockActivity to draw the new pattern;
      // this screen finishes.
      Intent localIntent7 = new Intent(this.activity, ScreenLockActivity.class);
      localIntent7.putExtra("type", "changepwd");
      localIntent7.putExtra("layout", "1");
      localIntent7.putExtra("type_login_screen", "0");
      this.activity.startActivity(localIntent7);
      this.activity.finish();
      Toast.makeText(this.activity, "校验成功", Toast.LENGTH_SHORT).show();
    }
    else if (this.activity.loginType.equals("closepwd"))
    {
      try
      {
        // If JSON.parseObject throws, userLock keeps its current value and that value is written. Type "0"
        // with btnstate true is what PwdScreenLockManageActivity reads as lock off.
        this.activity.userLock = JSON.parseObject(PrefsStore.getString(this.activity.userNameKey), UserLockBean.class);
      }
      catch (Exception localException)
      {
      }
      // parseObject returns null when nothing usable is stored; then nothing is written, but the
      // toast and finish still happen.
      if (this.activity.userLock != null)
      {
        this.activity.userLock.setType_sspwd("0");
        this.activity.userLock.setBtnstate(true);
        String str2 = JSON.toJSONString(this.activity.userLock);
        PrefsStore.putString(this.activity.userNameKey, str2);
      }
      Toast.makeText(this.activity, "关闭成功", Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
    else if (this.activity.loginType.equals("loginsuccess"))
    {
      // If the account's isAuth is "1", status becomes "0" and both events are posted. Otherwise
      // status becomes "1": with authType "0" the real-name screen opens with code 9517 instead of
      // posting the events.
      if ("1".equals(VehicleApp.getInstance().getFinanceAccount().getIsAuth()))
      {
        VehicleApp.getInstance().setStatus("0");
        EventBus.getDefault().post(new MessageEvent(9517, ""));
        EventBus.getDefault().post(new MessageEvent(this.activity.eventCode, ""));
        // Assigns VehicleApp's current account object back to it unchanged.
        VehicleApp.getInstance().setFinanceAccount(VehicleApp.getInstance().getFinanceAccount());
      }
      else
      {
        if ("0".equals(this.activity.authType))
        {
          Intent localIntent6 = new Intent(this.activity, RealNameAuthenticationActivity.class);
          localIntent6.putExtra("phonenum", this.activity.phoneNum);
          localIntent6.putExtra("type_auth", this.activity.authType);
          localIntent6.putExtra(MessageEvent.CODE, 9517);
          this.activity.startActivity(localIntent6);
          this.activity.finish();
        }
        else
        {
          EventBus.getDefault().post(new MessageEvent(9517, ""));
          EventBus.getDefault().post(new MessageEvent(this.activity.eventCode, ""));
        }
        VehicleApp.getInstance().setStatus("1");
      }
      // RESULT_OK is set on every path through this branch, including the one that already started
      // the real-name screen.
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
      Toast.makeText(this.activity, "校验成功", Toast.LENGTH_SHORT).show();
    }
    else
    {
      // Any loginType other than the five handled here returns with only the count saved; the
      // activity stays open.
      if (!this.activity.loginType.equals("forwardorback"))
        return;

      // Same sequence as the loginsuccess branch; keep the two in step when changing either.
      if ("1".equals(VehicleApp.getInstance().getFinanceAccount().getIsAuth()))
      {
        VehicleApp.getInstance().setStatus("0");
        EventBus.getDefault().post(new MessageEvent(9517, ""));
        EventBus.getDefault().post(new MessageEvent(this.activity.eventCode, ""));
        VehicleApp.getInstance().setFinanceAccount(VehicleApp.getInstance().getFinanceAccount());
      }
      else
      {
        if ("0".equals(this.activity.authType))
        {
          Intent localIntent5 = new Intent(this.activity, RealNameAuthenticationActivity.class);
          localIntent5.putExtra("phonenum", this.activity.phoneNum);
          localIntent5.putExtra("type_auth", this.activity.authType);
          localIntent5.putExtra(MessageEvent.CODE, 9517);
          this.activity.startActivity(localIntent5);
          this.activity.finish();
        }
        else
        {
          EventBus.getDefault().post(new MessageEvent(9517, ""));
          EventBus.getDefault().post(new MessageEvent(this.activity.eventCode, ""));
        }
        VehicleApp.getInstance().setStatus("1");
      }
      this.activity.setResult(Activity.RESULT_OK);
      this.activity.finish();
      Toast.makeText(this.activity, "校验成功", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onPatternMismatch()
  {
    // A negative count is neither saved nor shown, so neither branch below runs for it.
    if (this.activity.lockView.getErrorTimes() >= 0)
    {
      this.activity.userLock.setUsershoushicount(String.valueOf(this.activity.lockView.getErrorTimes()));
      String str = JSON.toJSONString(this.activity.userLock);
      PrefsStore.putString(this.activity.userNameKey, str);
    }
    // While tries remain, the message (wrong password, N tries left) is shown and the method
    // returns without a dialog.
    if (this.activity.lockView.getErrorTimes() > 0)
    {
      this.activity.warnView.setTextColor(this.activity.getResources().getColor(R.color.red));
      this.activity.warnView.setText("密码错误，还可以再输入" + this.activity.lockView.getErrorTimes() + "次");
      if ((this.activity.loginType.equals("changepwd")) || (this.activity.loginType.equals("atuologin")) || (!this.activity.loginType.equals("loginsuccess")));
    return;
    }

    // At zero the dialog code is 9528 for changepwd, FINISH_LOGINLOCKACTIVITY for loginsuccess,
    // FINISH_CLOSEPWD for closepwd and -1 for anything else.
    if (this.activity.lockView.getErrorTimes() == 0)
    {
      this.activity.warnView.setTextColor(this.activity.getResources().getColor(R.color.red));
      this.activity.warnView.setText("密码错误，还可以再输入" + this.activity.lockView.getErrorTimes() + "次");
      if (this.activity.loginType.equals("changepwd"))
        this.activity.showCancelDialog(9528);
      else if (this.activity.loginType.equals("loginsuccess"))
        this.activity.showCancelDialog(MessageEvent.FINISH_LOGINLOCKACTIVITY);
      else if (this.activity.loginType.equals("closepwd"))
        this.activity.showCancelDialog(MessageEvent.FINISH_CLOSEPWD);
      else
        this.activity.showCancelDialog(-1);
    }
  }
}
