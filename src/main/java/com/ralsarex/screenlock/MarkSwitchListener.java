/*
 * Saves the mark switch into the manage screen's lockBean as the inverse of the switch state
 * (btnneedmark) and writes the whole bean as JSON under userKey. It does nothing while lockBean is
 * null.
 */
package com.ralsarex.screenlock;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.pub.widget.MySwitchBtn;

class MarkSwitchListener
        implements MySwitchBtn.OnSwitchListener
{
  final PwdScreenLockManageActivity activity;

  MarkSwitchListener(PwdScreenLockManageActivity paramPwdScreenLockManageActivity)
  {
    this.activity = paramPwdScreenLockManageActivity;
  }

  @Override
  public void onSwitchChanged(boolean paramBoolean)
  {
    if (this.activity.lockBean == null)
      return;
    // This inversion mirrors onCreate, which shows the switch as !btnneedmark.
    if (paramBoolean)
      this.activity.lockBean.setBtnneedmark(false);
    else
      this.activity.lockBean.setBtnneedmark(true);
    String str = JSON.toJSONString(this.activity.lockBean);
    PrefsStore.putString(this.activity.userKey, str);
  }
}
