/*
 * Startup screen that tries a silent login with stored credentials before moving on. onCreate
 * clears cookies and decrypts the saved password. It then either requests a login ticket through
 * LoginTicketCallback or schedules SplashDelayTask after two seconds. requestLoginStatus and
 * registerDevice are package-private steps that start further FinanceApi calls, each with its own
 * callback. Event codes 9518, 9525 and 9526 close the screen.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class SplashActivity extends VehicleActivity {
    private FinanceApi financeApi;

    boolean isFromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        financeApi = new FinanceApi(this);

        Intent intent = getIntent();
        if(intent != null){
            isFromPush = intent.getBooleanExtra("isPush",false);
        }
        // This runs before any request here, so the ticket request carries no cookies from an
        // earlier session.
        com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
        String userName = PrefsStore.getString("userName");
        String userPwd = PrefsStore.getString("password");
        try {
            // An empty stored value is kept as is. A value that fails to decrypt becomes empty,
            // which sends startup to navigateToMain.
            userPwd = TextUtils.isEmpty(userPwd) ? userPwd : CryptoUtils.decrypt(ToastUtil.getEncryptKey(), userPwd);
        } catch (Exception e) {
            userPwd = "";
        }
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
            financeApi.fetchLoginTicket(false, userName, userPwd, "", new LoginTicketCallback(this));
        } else {
            navigateToMain();
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        if (event.code == 9518) {
            finish();
        }
        if(9525 == event.code){
            finish();
        }else if(9526 == event.code){
            finish();
        }
    }

    final void requestLoginStatus(){
        financeApi.getFinanceAccount(false, new FinanceAccountCallback(this));
    }

    final void registerDevice(){
        String devId = ToastUtil.getDeviceId(this);
        String imei = ToastUtil.getImei(this);
        // The IMEI is passed before the device id.
        financeApi.loginAfter(imei,devId, new LoginStatusCallback(this));
    }

    final void navigateToMain(){
        // A Handler created without a Looper binds to the calling thread, so this must run on a
        // thread with a Looper, such as the main thread in onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new SplashDelayTask(this), 2000L);
    }
}
