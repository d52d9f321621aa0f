/*
 * Key listener for LoginLockActivity's dialog that turns the back key into a full logout. It
 * closes the dialog, clears WebView and network cookie state, sets the app status to "3" with no
 * account, clears RequestCounter and returns the user to the home screen.
 */
package com.ralsarex.screenlock;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.jalriro.net.ext.cookie.store.CookieStoreManager;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.format.RequestCounter;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.webview.SingleWebView;

class LogoutKeyListener
  implements DialogInterface.OnKeyListener
{
  final LoginLockActivity activity;

  LogoutKeyListener(LoginLockActivity paramLoginLockActivity)
  {
    this.activity = paramLoginLockActivity;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
  {
    boolean bool = false;
    // Only the back key's ACTION_DOWN logs out, and returning true consumes it; other keys
    // return false.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
    {
      // The dialog may be null; it is dismissed and cancelled only when present.
      if (this.activity.dialog != null)
      {
        this.activity.dialog.dismiss();
        this.activity.dialog.cancel();
      }
      // The sync manager is created before CookieManager is used, which older Android versions
      // require.
      CookieSyncManager.createInstance(this.activity);
      SingleWebView.clear();
      CookieManager.getInstance().removeAllCookie();
      CookieStoreManager.getInstance().clear();
      VehicleApp.getInstance().setStatus("3");
      // Code that reads VehicleApp afterwards finds a null account.
      VehicleApp.getInstance().setFinanceAccount((FinanceAccountDto)null);
      RequestCounter.isNetworkAvailable();
      RequestCounter.clear();
      // The home screen is started before all activities finish, so it is what remains on
      // screen.
      Intent localIntent = new Intent("android.intent.action.MAIN");
      localIntent.addCategory("android.intent.category.HOME");
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      this.activity.startActivity(localIntent);
      VehicleApp.getInstance().finishAllActivities();
      bool = true;
    }
    return bool;
  }
}
