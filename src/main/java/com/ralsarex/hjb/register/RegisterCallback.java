/*
 * Completes registration once the server accepts it. It saves the phone number and encrypted
 * password as a LoginAccount in the app database and stores the user name and encrypted password
 * in PrefsStore. It then shows a success toast and returns to LoginActivity, closing
 * RegisterTwoActivity. Only the success path is overridden here.
 */
package com.ralsarex.hjb.register;

import android.content.Intent;

import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.login.LoginActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

class RegisterCallback extends ResponseCallback<String> {
    final RegisterTwoActivity activity;
    final String password;
    final String username;

    RegisterCallback(RegisterTwoActivity activity, String password, String username) {
        this.activity = activity;
        this.password = password;
        this.username = username;
    }

    @Override
    public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
        // 保存用户名及密码
        DatabaseHelper database = VehicleApp.getInstance().getDatabase();
        // If the application has no database yet, one is created here with this activity as its
        // context.
        if (database == null) {
            database = DatabaseHelper.create(
                    activity, "MARACANA_DB.db", true);
        }
        // 存入账号Model
        LoginAccount loginAccount = new LoginAccount();
        // The account's login name is the phone number, not the user name typed on this screen.
        loginAccount.setLoginName(activity.phone);
        // 存入密码
        String encrypted = null;
        try {
            encrypted = CryptoUtils.encrypt(
                    ToastUtil.getEncryptKey(), password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginAccount.setPassword(encrypted);
        database.save(loginAccount);
        PrefsStore.putString("userName", username);
        PrefsStore.putString("password", encrypted);
        ToastUtil.showToast(activity, activity.getResources().getString(
                R.string.tip_register_success));
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP removes any activities that sit above an existing LoginActivity in the task,
        // and finish closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
