/*
 * Completes a password login in LoginActivity once the account details arrive. It stores the
 * account on VehicleApp, saves the phone number and encrypted password, and makes sure a per-user
 * gesture-lock record exists in PrefsStore. It also clears the cache entry for the finance assets
 * endpoint and posts FINISH_PHONENUMINPUT_PAGE. It then branches on forgetFlag ("2", "3", "4") and
 * otherwise on screenType ("1" or "0"). Depending on the branch it opens the gesture-lock screen,
 * real-name authentication or MainActivity, or finishes with an event carrying activity.code.
 * Errors get only the base callback's handling.
 */
package com.ralsarex.finance.activity;

import android.app.Activity;
import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.screenlock.LoginLockActivity;
import com.ralsarex.screenlock.ScreenLockActivity;

import de.greenrobot.event.EventBus;

class LoginSuccessCallback extends RequestCallback<FinanceAccountDto> {
    final LoginActivity activity;
    
    LoginSuccessCallback(LoginActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(FinanceAccountDto financeAccountDto) {
        VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
        // The password is read again from the input field rather than passed in, so the field must
        // still hold what was submitted.
        String password = activity.et_password.getText().toString().trim();
        PrefsStore.putString("userName", activity.phoneNumber);
        PrefsStore.putString("password", ToastUtil.encryptPassword(password));
        String type_sspwd = null;
        boolean isBtnstate = false;
        UserLockBean userLockBean = null;
        // The key is "userName" plus the phone number, the same key CasLoginCallback uses; every
        // later read and write in this method goes through it.
        String key = "userName" + activity.phoneNumber;
        try {
            userLockBean = com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
            // Unlike CasLoginCallback, a null parse result also gets a default record: button
            // state off, type_sspwd "-1" and usershoushicount "5".
            if (userLockBean == null) {
                userLockBean = new UserLockBean();
                userLockBean.setBtnstate(false);
                userLockBean.setType_sspwd("-1");
                userLockBean.setUsershoushicount("5");
                PrefsStore.putString(key, com.alibaba.fastjson.JSON.toJSONString(userLockBean));
            }
        } catch (Exception e2) {
            userLockBean = new UserLockBean();
            userLockBean.setBtnstate(false);
            userLockBean.setType_sspwd("-1");
            userLockBean.setUsershoushicount("5");
            PrefsStore.putString(key, com.alibaba.fastjson.JSON.toJSONString(userLockBean));
        }
        // Drops the cache entry for the finance assets endpoint before any page reloads that data
        // for this account.
        activity.financeService.clearCache("https://jr.lender.example/halo/protected/financeAssetsInfos");
        EventBus.getDefault().post(new MessageEvent(MessageEvent.FINISH_PHONENUMINPUT_PAGE, ""));
        // The record is read back from storage, so userLockBean1 reflects what was just written; a
        // parse failure leaves it null.
        UserLockBean userLockBean1 = null;
        try {
            userLockBean1 = com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
        } catch (Exception e) {
        }
        // With forgetFlag "1" the type is reset to "-1" only on the in-memory copy. It is never
        // saved here, so it only steers the screenType branches below.
        if (activity.forgetFlag.equals("1"))
            if (userLockBean1 != null) {
                userLockBean1.setType_sspwd("-1");
            }
        if (userLockBean1 != null) {
            type_sspwd = userLockBean1.getType_sspwd();
            isBtnstate = userLockBean1.isBtnstate();
        }
        // A type that MoneyFormatter.isEmpty flags falls back to "-1", which the branches below
        // treat as gesture unlock not set up.
        if (MoneyFormatter.isEmpty(type_sspwd)) {
            type_sspwd = "-1";
        }
        // Event 9530 is posted on every successful login, whichever branch follows.
        EventBus.getDefault().post(new MessageEvent(9530, ""));
        // forgetFlag "2": MainActivity is launched with FLAG_ACTIVITY_CLEAR_TOP unless
        // activity.code is 9528 or 9529. activity.code is then posted, usershoushicount is reset
        // to "5", and the record is saved before finishing.
        if (activity.forgetFlag.equals("2")) {
            if (activity.code != 9528 && activity.code != 9529) {
                Intent intent_main = new Intent(activity, MainActivity.class);
                intent_main.addFlags(intent_main.FLAG_ACTIVITY_CLEAR_TOP);
                activity.launch(intent_main);
            }
            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
            userLockBean1.setUsershoushicount("5");
            PrefsStore.putString(key, com.alibaba.fastjson.JSON.toJSONString(userLockBean1));
            activity.finish();
        } else if (activity.forgetFlag.equals("3")) {
            try {
                userLockBean = com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
            } catch (Exception e1) {
            }
            if (userLockBean != null) {
                userLockBean.setType_sspwd("0");
                userLockBean.setBtnstate(true);
                userLockBean.setUsershoushicount("5");
                PrefsStore.putString(key, com.alibaba.fastjson.JSON.toJSONString(userLockBean));
            }

            VehicleApp.getInstance().finishActivity(LoginLockActivity.class);
            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
            activity.finish();

        } else if (activity.forgetFlag.equals("4")) {
            Intent intent = new Intent(activity, ScreenLockActivity.class);
            intent.putExtra("phonenum", activity.phoneNumber);
            intent.putExtra("forgetflag", activity.forgetFlag);
            intent.putExtra("type", "changepwderror");
            intent.putExtra("type_auth", activity.authType);
            intent.putExtra(MessageEvent.CODE, activity.code);
            activity.startActivity(intent);
            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
            activity.finish();
        } else if (activity.screenType.equals("1")) {
            if ("-1".equals(type_sspwd)) {// 手势解锁没有开通
                Intent intent = new Intent(activity, ScreenLockActivity.class);
                intent.putExtra("phonenum", activity.phoneNumber);
                intent.putExtra("forgetflag", activity.forgetFlag);
                intent.putExtra("type", "loginsuccess");
                intent.putExtra("type_auth", activity.authType);
                intent.putExtra(MessageEvent.CODE, activity.code);
                activity.startActivity(intent);
            } else if ("0".equals(type_sspwd)) {// 手势解锁开通了
                // Type "0" with the button state off also opens ScreenLockActivity, but unlike the
                // "-1" case no forgetflag extra is passed and the activity stays open.
                if (!isBtnstate) {// 未开启手势解锁   0
                    Intent intent = new Intent(activity, ScreenLockActivity.class);
                    intent.putExtra("phonenum", activity.phoneNumber);
                    intent.putExtra("type", "loginsuccess");
                    intent.putExtra("type_auth", activity.authType);
                    intent.putExtra(MessageEvent.CODE, activity.code);
                    activity.startActivity(intent);
                } else { // 开启手势解锁   1
                    // When the account's isAuth is not "1": authType "0" opens
                    // RealNameAuthenticationActivity with event code 9517, and any other authType
                    // just posts activity.code; either way status becomes "1". An authenticated
                    // account instead gets status "0", the code event, and the account stored on
                    // VehicleApp again.
                    if (!"1".equals(financeAccountDto.getIsAuth())) {
                        if ("0".equals(activity.authType)) {
                            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                            intent.putExtra("phonenum", activity.phoneNumber);
                            intent.putExtra("type_auth", activity.authType);
                            intent.putExtra(MessageEvent.CODE, 9517);
                            activity.startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        }
                        VehicleApp.getInstance().setStatus("1");
                    } else {
                        VehicleApp.getInstance().setStatus("0");
                        EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
                    }
                    // RESULT_OK is set and the activity finishes after either auth outcome.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } else {
                // Any type other than "-1" or "0" ends in the same auth check, whether the button
                // state is on or off.
                if (!isBtnstate) {// 未开启手势解锁   0
                    if (!"1".equals(financeAccountDto.getIsAuth())) {
                        if ("0".equals(activity.authType)) {
                            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                            intent.putExtra("phonenum", activity.phoneNumber);
                            intent.putExtra("type_auth", activity.authType);
                            intent.putExtra(MessageEvent.CODE, 9517);
                            activity.startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        }
                        VehicleApp.getInstance().setStatus("1");
                    } else {
                        VehicleApp.getInstance().setStatus("0");
                        EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
                    }
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    if (!"1".equals(financeAccountDto.getIsAuth())) {
                        if ("0".equals(activity.authType)) {
                            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                            intent.putExtra("phonenum", activity.phoneNumber);
                            intent.putExtra("type_auth", activity.authType);
                            intent.putExtra(MessageEvent.CODE, 9517);
                            activity.startActivity(intent);
                        } else {
                            EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        }
                        VehicleApp.getInstance().setStatus("1");
                    } else {
                        VehicleApp.getInstance().setStatus("0");
                        EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                        VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
                    }
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        } else if (activity.screenType.equals("0")) {
            if (!"1".equals(financeAccountDto.getIsAuth())) {
                if ("0".equals(activity.authType)) {
                    Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                    intent.putExtra("phonenum", activity.phoneNumber);
                    intent.putExtra("type_auth", activity.authType);
                    intent.putExtra(MessageEvent.CODE, 9517);
                    activity.startActivity(intent);
                } else {
                    EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                }
                VehicleApp.getInstance().setStatus("1");
            } else {
                VehicleApp.getInstance().setStatus("0");
                EventBus.getDefault().post(new MessageEvent(activity.code, ""));
                VehicleApp.getInstance().setFinanceAccount(financeAccountDto);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
    
    /**
     * No login-specific handling on error; the base callback deals with it.
     */
    @Override
    public void onError(Exception e) { super.onError(e); }
    
}
