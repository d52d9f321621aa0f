/*
 * Finishes a password login once the server answers. On success it stores the account locally with
 * an encrypted password, opens the home screen when the login came from main, and closes
 * LoginActivity with RESULT_OK. On failure it may reveal and reload the captcha, toasts the server
 * message and clears the cached user and extras. The LoginAccount passed in is changed in place,
 * and loginPending is set before any other work.
 */
package com.ralsarex.hjb.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralsarex.framework.db.DatabaseHelper;
import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.activity.HjbHomeActivity;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.List;

class LoginResponseCallback implements VehicleActivity.VehicleActivityCallback {

    final LoginActivity activity;
    final LoginAccount account;

    LoginResponseCallback(LoginActivity activity, LoginAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess() {
        activity.loginPending = true;
        DatabaseHelper db = VehicleApp.getInstance().getDatabase();
        if (db == null) {
            db = DatabaseHelper.create(activity, "MARACANA_DB.db", true);
        }
        // 转义单引号，避免拼接条件被篡改
        List<LoginAccount> usrs = db.query(LoginAccount.class, " loginName = '"
                + String.valueOf(this.account.getLoginName()).replace("'", "''") + "'");
        // If encryption throws, the exception is only printed and dpwd stays null, so a null
        // password is saved.
        String dpwd = null;
        try {
            dpwd = CryptoUtils.encrypt(ToastUtil.getEncryptKey(),
                    this.account.getPassword());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.account.setPassword(dpwd);
        this.account.setIsMsgLog("false");
        // Both branches delete every stored LoginAccount before saving this one, so the saved
        // state is the same whether or not the query matched.
        if (usrs != null && usrs.size() > 0) {
            // 清空数据库
            db.deleteAll(LoginAccount.class);// 插入新帐户
            db.save(this.account);
        } else {
            // 清空数据库
            db.deleteAll(LoginAccount.class);// 插入新帐户
            db.save(this.account);
        }

        if (this.activity.fromMain) {
            // The activity's own intent is reused; setFlags replaces whatever flags it had with
            // FLAG_ACTIVITY_CLEAR_TOP alone.
            this.activity.intent.setClass(activity, HjbHomeActivity.class);
            this.activity.intent
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.launch(this.activity.intent);
        }
        Logger.error("-----------返回了查询用户信息数据...");
        // The result is set and the activity finished whether or not the home screen was opened.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override
    public void onError(HttpResponse.ResponseStatus rs) {
        if (rs != null) {

            // Example: code 1 always reveals and reloads the captcha; code 2 does so only while
            // the captcha area is hidden, so a second code 2 keeps the current image.
            if (1 == rs.getCode()
                    || (this.activity.verifyLayout.getVisibility() != View.VISIBLE 
                    	&& 2 == rs.getCode())) {
                this.activity.verifyLayout.setVisibility(View.VISIBLE);
                this.activity.refreshVerifyImage();

            }
            if (!TextUtils.isEmpty(rs.getMessage())) {
                ToastUtil.showToast(this.activity, rs.getMessage());
            }
            // 清空缓存数据
            VehicleApp.getInstance().setCurrentUser(null);
            VehicleApp.getInstance().setExtras(null);
        }
    }
}
