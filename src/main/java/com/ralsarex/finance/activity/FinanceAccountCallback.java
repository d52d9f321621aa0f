/*
 * Continues splash-screen startup once the finance account arrives: it stores the account in
 * VehicleApp, sets the app status from the auth flag, then loads this user's lock settings from
 * preferences and picks the next screen. A lock type of "-1" opens ScreenLockActivity. A lock type
 * of "0" opens ScreenLockActivity or MainActivity depending on the stored button state. Any other
 * type opens LoginLockActivity or MainActivity in the same way. Every branch finishes the splash
 * activity, and event 9530 is posted afterwards.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.screenlock.LoginLockActivity;
import com.ralsarex.screenlock.ScreenLockActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class FinanceAccountCallback
        extends com.github.jalriro.net.http.RequestCallback<FinanceAccountDto> {

    FinanceAccountCallback(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public final void onSuccess(FinanceAccountDto result) {
        VehicleApp.getInstance().setFinanceAccount(result);

        // Any value other than exactly "1", including null, sets status "1"; only "1" sets status
        // "0".
        if (!"1".equals(result.getIsAuth())) {
            VehicleApp.getInstance().setStatus("1");
        } else {
            VehicleApp.getInstance().setStatus("0");
            VehicleApp.getInstance().setFinanceAccount(result);
        }

        UserLockBean userLockBean;
        // The key joins a fixed prefix with the stored user name, so each user name has its own
        // lock record; for user name "abc" the key is "userNameabc".
        String key = "userName" + PrefsStore.getString("userName");
        try {
            userLockBean = com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
            // A missing record, or one that fails to parse (caught below), is replaced by
            // defaults: button off, lock type "-1", count "5". The defaults are written back so
            // later reads find a record.
            if (userLockBean == null) {
                userLockBean = new UserLockBean();
                userLockBean.setBtnstate(false);
                userLockBean.setType_sspwd("-1");
                userLockBean.setUsershoushicount("5");
                String json = com.alibaba.fastjson.JSON.toJSONString(userLockBean);
                PrefsStore.putString(key, json);
            }
        } catch (Exception e) {
            userLockBean = new UserLockBean();
            userLockBean.setBtnstate(false);
            userLockBean.setType_sspwd("-1");
            userLockBean.setUsershoushicount("5");
            String json = com.alibaba.fastjson.JSON.toJSONString(userLockBean);
            PrefsStore.putString(key, json);
        }

        String type_sspwd = null;
        boolean btnstate = false;

        if (userLockBean != null) {
            type_sspwd = userLockBean.getType_sspwd();
            btnstate = userLockBean.isBtnstate();
        }

        // An empty stored type falls back to "-1" and leads to the same screen as the default
        // record.
        if (MoneyFormatter.isEmpty(type_sspwd))
            type_sspwd = "-1";

        if ("-1".equals(type_sspwd)) {
            Intent intent = new Intent(activity, ScreenLockActivity.class);
            intent.putExtra("type", "atuologin");
            intent.putExtra("isPush", activity.isFromPush);
            activity.startActivity(intent);
            activity.finish();
        } else if ("0".equals(type_sspwd)) {
            // With type "0", a false btnstate still leads to the screen-lock activity; only a true
            // btnstate goes straight to the main screen.
            if (!btnstate) {
                Intent intent = new Intent(activity, ScreenLockActivity.class);
                intent.putExtra("type", "atuologin");
                intent.putExtra("isPush", activity.isFromPush);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isPush", activity.isFromPush);
                activity.launch(intent);
                // Only this branch also passes SplashActivity.class to VehicleApp.finishActivities
                // before posting event 9518.
                List<Class> classes = new ArrayList<Class>();
                classes.add(SplashActivity.class);
                VehicleApp.getInstance().finishActivities(classes);
                EventBus.getDefault().post(new MessageEvent(9518, ""));
                activity.finish();
            }
        } else {
            // Reached for any type other than "-1" or "0"; the lock screen gets layout "1" and
            // type_login_screen "0" extras.
            if (!btnstate) {
                Intent intent = new Intent(activity, LoginLockActivity.class);
                intent.putExtra("type", "atuologin");
                intent.putExtra("isPush", activity.isFromPush);
                intent.putExtra("layout", "1");
                intent.putExtra("type_login_screen", "0");
                activity.startActivity(intent);
                activity.finish();
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isPush", activity.isFromPush);
                activity.launch(intent);
                EventBus.getDefault().post(new MessageEvent(9518, ""));
                activity.finish();
            }
        }

        // Posted after whichever branch ran, even though each branch has already called finish.
        EventBus.getDefault().post(new MessageEvent(9530, ""));
    }

    @Override
    public final void onError(Exception e) {
        super.onError(e);
        VehicleApp.getInstance().setStatus("3");
        activity.navigateToMain();
    }
}
