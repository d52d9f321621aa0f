/*
 * Logs the user out from MyCountActivity. It wipes web and HTTP cookie stores and resets the app
 * status and finance account. It blanks the saved user name and password, then opens the
 * phone-number entry screen with type_auth "1". Finally it posts event 400, closes the dialog and
 * finishes the activity.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.jalriro.net.ext.cookie.store.CookieStoreManager;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.webview.SingleWebView;

import de.greenrobot.event.EventBus;

class LogoutClickListener implements View.OnClickListener {

    final MyCountActivity activity;

    LogoutClickListener(MyCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // CookieSyncManager is created before CookieManager is used, which older Android versions
        // require before cookies can be removed.
        CookieSyncManager.createInstance(this.activity);
        SingleWebView.clear();
        CookieManager.getInstance().removeAllCookie();
        CookieStoreManager.getInstance().clear();
        VehicleApp.getInstance().setStatus("3");
        VehicleApp.getInstance().setFinanceAccount(null);
        PrefsStore.putString("userName", "");
        PrefsStore.putString("password", "");
        Intent intent = new Intent(this.activity, PhoneNumInputActivity.class);
        intent.putExtra("type_auth", "1");
        this.activity.startActivity(intent);
        // The event is posted before this activity finishes, so subscribers get it while the new
        // screen is starting.
        EventBus.getDefault().post(new MessageEvent(400, ""));
        this.activity.dialog.dismiss();
        this.activity.dialog.cancel();
        this.activity.finish();
    }
}
