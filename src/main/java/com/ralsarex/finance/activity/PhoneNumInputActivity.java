/*
 * First login step: reads a phone number, stores it as the user name and asks the server whether
 * it is registered, with PhoneRegisteredCallback handling the reply. When forgetFlag is "1", "6"
 * or "2", going back by key or title button clears web and client cookies, resets the app's
 * account state and request counter, and returns to MainActivity with all activities finished.
 * Otherwise back simply leaves this page. Four bus event codes also close the page.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.format.RequestCounter;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.webview.SingleWebView;

public class PhoneNumInputActivity extends VehicleActivity {

    @Bind(R.id.et_phonenum)
    EditText et_phonenum;
    @Bind(R.id.btn_title_btn_back_layout)
    RelativeLayout btn_title_btn_back_layout;
    @Bind(R.id.btn_next)
    Button btn_next;

    private FinanceApi financeRequester;
    String authType;
    String screenType;
    String forgetFlag ;
    int eventCode;
    UserLockBean userLock=null;
    /**
     * Number most recently submitted, with every space removed.
     */
    String phoneNumber=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fi_activity_phonenum_input);
        setTitle("登录");

        setupInputFilter();

        financeRequester = new FinanceApi(this);

        authType=getIntent().getStringExtra("type_auth");
        screenType=getIntent().getStringExtra("type_screen");
        forgetFlag=getIntent().getStringExtra("forgetflag");
        // -1 when the intent carries no event code.
        eventCode=getIntent().getIntExtra(MessageEvent.CODE,-1);
        btn_title_btn_back_layout.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty type_auth replaces authType and eventCode; screenType and forgetFlag
        // keep their values from the first intent.
        if(intent!=null&&!TextUtils.isEmpty(intent.getStringExtra("type_auth"))){
            authType=intent.getStringExtra("type_auth");
            eventCode=intent.getIntExtra(MessageEvent.CODE,-1);
        }
    }

    private void setupInputFilter() {
        ViewUtils.addFormatWatcher(et_phonenum, 1, 4, btn_next, "phone");
    }

    @OnClick(R.id.btn_next)
    public void onNextStep(View v) {
        // Every space is stripped, so "123 4567 8901" is stored and sent as "12345678901".
        phoneNumber = et_phonenum.getText().toString().trim().replaceAll(" ", "").trim();
        // Saved before the request, so PwdMangerActivity's lock-record key ("userName" plus this
        // value) points at this number even if the check fails.
        PrefsStore.putString("userName",phoneNumber);
        financeRequester.checkPhoneRegistered(phoneNumber, new PhoneRegisteredCallback(PhoneNumInputActivity.this));
    }

    @Override
    public void onEvent(MessageEvent event) {
        // Any of these four codes closes the page; the three numeric codes have no named constant
        // here.
        if (MessageEvent.FINISH_PHONENUMINPUT_PAGE==event.code) {
            finish();
        }else if(event.code== 9525){
            finish();
        }else if(event.code== 9526){
            finish();
        }else if(event.code== 9528){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For these flags, back logs the session out and opens MainActivity instead of just
            // closing, and returns true so the key event is consumed.
            if(!MoneyFormatter.isEmpty(forgetFlag)&&(forgetFlag.equals("1")||forgetFlag.equals("6")||forgetFlag.equals("2"))){
                CookieSyncManager.createInstance(PhoneNumInputActivity.this);
                SingleWebView.clear();
                CookieManager.getInstance().removeAllCookie();
                com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
                VehicleApp.getInstance().setStatus("3");
                VehicleApp.getInstance().setFinanceAccount(null);
                RequestCounter.isNetworkAvailable();
                RequestCounter.reset();
                // Cleared so that a later back press takes the plain path.
                forgetFlag=null;
                goToMainActivity();
                VehicleApp.getInstance().finishAllActivities();
                return true;
            }
            else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_title_btn_back_layout:
                // Runs the same logout sequence as onKeyDown; change both together to keep them in
                // step.
                if(!MoneyFormatter.isEmpty(forgetFlag)&&(forgetFlag.equals("1")||forgetFlag.equals("6")||forgetFlag.equals("2"))){
                    CookieSyncManager.createInstance(PhoneNumInputActivity.this);
                    SingleWebView.clear();
                    CookieManager.getInstance().removeAllCookie();
                   com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
                    VehicleApp.getInstance().setStatus("3");
                    VehicleApp.getInstance().setFinanceAccount(null);
                    RequestCounter.isNetworkAvailable();
                    RequestCounter.reset();
                    forgetFlag=null;
                    goToMainActivity();
                    VehicleApp.getInstance().finishAllActivities();
                }
                else{
                    finish();
                }

                break;
        }
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the activities
     * above it; this page also finishes itself.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(PhoneNumInputActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launch(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
