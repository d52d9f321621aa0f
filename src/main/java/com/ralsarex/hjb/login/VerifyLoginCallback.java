/*
 * Completes a code login once the server answers. On success it marks loginPending and replaces
 * the stored accounts with this one, its password encrypted and isMsgLog set to "true". It then
 * calls loadLoginConfig on the activity. On failure it only toasts the server message.
 */
package com.ralsarex.hjb.login;

import android.text.TextUtils;

import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.List;

class VerifyLoginCallback implements VehicleActivity.VehicleActivityCallback {

    final VerifyCodeLoginActivity activity;
    final LoginAccount account;

    VerifyLoginCallback(VerifyCodeLoginActivity activity, LoginAccount account) {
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
        List<LoginAccount> usrs = db.query(LoginAccount.class,
                " loginName = '" + String.valueOf(this.account.getLoginName()).replace("'", "''") + "'");

        // An encryption exception is printed and leaves dpwd null, which is then stored as the
        // password.
        String dpwd = null;
        try {
            dpwd = CryptoUtils.encrypt(ToastUtil.getEncryptKey(), this.account.getPassword());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        this.account.setPassword(dpwd);
        this.account.setIsMsgLog("true");
        // Both branches clear all LoginAccount rows and then save this account, so the result is
        // the same whatever the query returned.
        if (usrs != null && usrs.size() > 0) {
            // 清空数据库
            db.deleteAll(LoginAccount.class);// 插入新帐户
            db.save(this.account);
        } else {
            // 清空数据库
            db.deleteAll(LoginAccount.class);// 插入新帐户
            db.save(this.account);
        }
        // Unlike LoginResponseCallback, this neither finishes the activity nor clears cached data;
        // what follows is left to loadLoginConfig.
        activity.loadLoginConfig();

    }

    @Override
    public void onError(HttpResponse.ResponseStatus rs) {
        if (rs != null 
        		&& !TextUtils.isEmpty(rs.getMessage())) {
            ToastUtil.showToast(activity, rs.getMessage());
        }
    }
}
