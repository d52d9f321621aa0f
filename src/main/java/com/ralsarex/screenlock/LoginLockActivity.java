/*
 * Gesture-lock screen that runs in a mode chosen by the "type" extra: login success, auto-login,
 * change password, close password or forward-or-back. onCreate reads the launch extras and the
 * per-user lock record from PrefsStore, and derives how many attempts remain. initViews then
 * arranges the layout for the mode, and the stored gesture is handed to CustomLockView. The footer
 * buttons log out and move to the login or phone-entry screens. MessageEvents finish this screen
 * or switch to ScreenLockActivity, and when no attempts remain a blocking dialog is shown.
 */
package com.ralsarex.screenlock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jalriro.net.ext.cookie.store.CookieStoreManager;
import com.ralsarex.finance.activity.LoginActivity;
import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.finance.activity.PhoneNumInputActivity;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.format.RequestCounter;
import com.github.jalriro.log.Logger;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.webview.SingleWebView;
import com.ralsarex.hjb.pub.widget.RoundImageView;
import com.ralsarex.screenlock.b.GestureUtil;
import com.ralsarex.screenlock.widget.CustomLockView;

public class LoginLockActivity extends VehicleActivity {
    /**
     * Attempt count meaning none are left; every mode then opens the blocking dialog.
     */
    private static final int MIN_TIMES = 0;

    /**
     * Attempt count a user starts with when no record exists; in the login modes this value clears
     * the warning text.
     */
    private static final int OFFSET_5 = 5;

    /**
     * A stored gesture needs more points than this before the lock view is armed.
     */
    private static final int MIN_LENGTH = 1;

    private TextView forgetPwdView;

    private TextView changeAccountView;

    private TextView checkLoginView;

    private LinearLayout bottomLayout;

    private RelativeLayout verifyLayout;

    private LinearLayout topLayout;

    private RoundImageView avatarView;

    CustomLockView lockView;

    String layoutType;

    String loginScreenType;

    /**
     * Public and static and set in onCreate, so other code can reach the current lock screen
     * through it.
     */
    public static Activity instance = null;

    Context context;

    String authType;

    String loginType;

    TextView warnView;

    int eventCode = 0;

    /**
     * Attempts left; it holds -1 only until onCreate replaces it.
     */
    int errorTimes = -1;

    UserLockBean userLock = null;

    /**
     * Prefs key of the lock record: "userName" followed by the stored user name.
     */
    String userNameKey;

    Dialog dialog = null;

    String phoneNum;

    private int[] lockIndexes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        context = this;
        setContentView(R.layout.activity_loginlock);
        // Each mode branch later calls equals on this value, so the "type" extra must be present.
        loginType = getIntent().getStringExtra("type");
        layoutType = getIntent().getStringExtra("layout");
        loginScreenType = getIntent().getStringExtra("type_login_screen");
        eventCode = getIntent().getIntExtra(MessageEvent.CODE, -1);
        phoneNum = getIntent().getStringExtra("phonenum");
        authType = getIntent().getStringExtra("type_auth");
        // With a stored user name of abc, the record is read from the key "userNameabc".
        userNameKey = "userName" + PrefsStore.getString("userName");
        // A parse failure is only logged and leaves userLock null.
        try {
            userLock = com.alibaba.fastjson.JSON.parseObject(
                    PrefsStore.getString(userNameKey),
                    UserLockBean.class);
        } catch (Exception e) {
            Logger.error("" + e);
        }
        // A missing record or an empty count means five attempts; otherwise the stored count is
        // parsed, so "3" gives 3.
        if (userLock == null
                || MoneyFormatter.isEmpty(userLock.getUsershoushicount())) {
            errorTimes = 5;
        } else {
            errorTimes = Integer.valueOf(userLock.getUsershoushicount());
        }
        // initViews reads errorTimes, so it has to run after the count is derived.
        initViews();
        lockIndexes = GestureUtil.loadGesturePassword(this);
        // With zero or one stored point, the lock view gets no gesture and no completion listener.
        if (lockIndexes.length > MIN_LENGTH) {
            lockView.setmIndexs(lockIndexes);
            // The lock view receives the remaining attempt count along with the gesture.
            lockView.setErrorTimes(errorTimes);
            lockView.setStatus(1);
            // The drawn line is hidden when the record sets the mark flag, but only in the
            // login-success and auto-login modes.
            boolean isNeedMark = false;
            if (userLock != null) {
                isNeedMark = userLock.isBtnneedmark();
            }
            if (loginType.equals("atuologin")
                    || loginType.equals("loginsuccess")) {
                lockView.setShowLine(!isNeedMark);
            }
            lockView.setOnCompleteListener(new LockCompleteListener(this));
        }
        forgetPwdView.setOnClickListener(this);
        changeAccountView.setOnClickListener(this);
        checkLoginView.setOnClickListener(this);
    }

    /**
     * 进入主页
     */
    private void launchMain() {
        // CLEAR_TOP removes the activities above an existing MainActivity, and this screen then
        // finishes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launch(intent);
        finish();
    }

    /**
     * Four codes simply close this screen. Code 9529, which the check-login button passes to
     * LoginActivity as its code extra, opens ScreenLockActivity in change-password mode with
     * layout "1" and then finishes.
     */
    @Override
    public void onEvent(MessageEvent msg) {
        if (msg.code == MessageEvent.FINISH_LOGINLOCKACTIVITY) {
            finish();
        } else if (msg.code == 9525) {
            finish();
        } else if (msg.code == 9526) {
            finish();
        } else if (msg.code == 9528) {
            finish();
        } else if (msg.code == 9529) {
            Intent intent = new Intent(this, ScreenLockActivity.class);
            intent.putExtra("type", "changepwd");
            intent.putExtra("layout", "1");
            intent.putExtra("type_login_screen", "0");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // In auto-login mode, the back button also resets RequestCounter and the shared web
            // view before the default back handling runs.
            case R.id.btn_title_btn_back_layout:
                if (loginType.equals("atuologin")) {
                    RequestCounter.isNetworkAvailable();
                    RequestCounter.clear();
                    SingleWebView.clear();
                    super.onBackPressed();
                    finish();
                } else {
                    finish();
                }
                break;
            // Opens LoginActivity without logging out and without finishing, so this screen stays
            // underneath.
            case R.id.tv_checklogin:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phonenum",
                        PrefsStore.getString("userName"));
                intent.putExtra("type_auth", "1");
                intent.putExtra("forgetflag", "3");
                intent.putExtra(MessageEvent.CODE, 9529);
                intent.putExtra("type_screen", "0");
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                // On older Android versions a CookieSyncManager must exist before CookieManager is
                // used.
                CookieSyncManager.createInstance(this);
                SingleWebView.clear();
                // Cookies are cleared in both the web view and the HTTP client's store, then the
                // app status, account and saved password are reset. The user name is kept so it
                // can prefill the login form.
                CookieManager.getInstance().removeAllCookie();
                CookieStoreManager.getInstance().clear();
                VehicleApp.getInstance().setStatus("3");
                VehicleApp.getInstance().setFinanceAccount(null);
                PrefsStore.putString("password", "");
                Intent intent2 = new Intent(this, LoginActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("phonenum",
                        PrefsStore.getString("userName"));
                intent2.putExtra("type_auth", "1");
                intent2.putExtra(MessageEvent.CODE,
                        MessageEvent.FINISH_LOGINLOCKACTIVITY);
                intent2.putExtra("type_screen", "1");
                intent2.putExtra("forgetflag", "1");
                // This screen is not finished here; the FINISH_LOGINLOCKACTIVITY code is passed
                // along as an extra instead.
                startActivity(intent2);
                break;
            case R.id.tv_change_account:
                CookieSyncManager.createInstance(this);
                SingleWebView.clear();
                CookieManager.getInstance().removeAllCookie();
                CookieStoreManager.getInstance().clear();
                VehicleApp.getInstance().setStatus("3");
                VehicleApp.getInstance().setFinanceAccount(null);
                PrefsStore.putString("password", "");
                // Unlike forget-password, every other activity is closed here, and this one
                // finishes too.
                VehicleApp.getInstance().finishOtherActivities(this);

                Intent intent3 = new Intent(this, PhoneNumInputActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent3.putExtra("type_auth", "1");
                intent3.putExtra("forgetflag", "2");
                intent3.putExtra(MessageEvent.CODE,
                        MessageEvent.FINISH_LOGINLOCKACTIVITY);
                intent3.putExtra("type_screen", "0");
                startActivity(intent3);
                finish();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        warnView = (TextView) findViewById(R.id.tvWarn);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
        changeAccountView = (TextView) findViewById(R.id.tv_change_account);
        checkLoginView = (TextView) findViewById(R.id.tv_checklogin);
        lockView = (CustomLockView) findViewById(R.id.cl);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_layout_bottom);
        verifyLayout = (RelativeLayout) findViewById(R.id.rl_yanzhenglogin);
        topLayout = (LinearLayout) findViewById(R.id.ll_ltop);
        avatarView = (RoundImageView) findViewById(R.id.iv_touxiang);
        // A zero count opens the blocking dialog with the finish code as soon as the screen is
        // built.
        if (loginType.equals("loginsuccess")) {
            if (errorTimes == OFFSET_5) {
                warnView.setText("");
            } else if (errorTimes == MIN_TIMES) {
                showCancelDialog(MessageEvent.FINISH_LOGINLOCKACTIVITY);
            }
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (loginType.equals("atuologin")) {
            if (errorTimes == OFFSET_5) {
                warnView.setText("");
            } else if (errorTimes == MIN_TIMES) {
                showCancelDialog(MessageEvent.FINISH_LOGINLOCKACTIVITY);
            }
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);

            // The avatar is loaded again after the branches, so auto-login mode sets it twice.
            FinanceAccountDto userInfo = VehicleApp.getInstance()
                    .getFinanceAccount();
            if (userInfo != null && !MoneyFormatter.isEmpty(userInfo.getIcon())) {
                ImageLoader.getInstance().displayImage(
                        userInfo.getIcon(), avatarView);
            }
        } else if (loginType.equals("changepwd")) {
            // Change-password and close-password modes ask for the old gesture and pass code 9527
            // to the blocking dialog.
            warnView.setText("请输入原密码");
            if (errorTimes == OFFSET_5) {
            } else if (errorTimes == MIN_TIMES) {
                showCancelDialog(9527);
            }
            topLayout.setVisibility(View.VISIBLE);
            // Unless layout is "1", the whole footer is hidden; with "1", only the verify-login
            // row stays visible in it.
            if (MoneyFormatter.isEmpty(layoutType)
                    || !layoutType
                    .equals("1")) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                forgetPwdView.setVisibility(View.GONE);
                changeAccountView.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else if (loginType.equals("closepwd")) {
            warnView.setText("请输入原密码");
            if (errorTimes == OFFSET_5) {
            } else if (errorTimes == MIN_TIMES) {
                showCancelDialog(9527);
            }
            topLayout.setVisibility(View.VISIBLE);
            if (MoneyFormatter.isEmpty(layoutType)
                    || !layoutType
                    .equals("1")) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                forgetPwdView.setVisibility(View.GONE);
                changeAccountView.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } else if (loginType.equals("forwardorback")) {
            // Forward-or-back mode keeps the default layout and only checks whether attempts are
            // exhausted.
            if (errorTimes == MIN_TIMES) {
                showCancelDialog(MessageEvent.FINISH_LOGINLOCKACTIVITY);
            }
        }
        // Runs for every mode whenever the app holds an account with a non-empty icon.
        FinanceAccountDto userinfo = VehicleApp.getInstance()
                .getFinanceAccount();
        if (userinfo != null && !MoneyFormatter.isEmpty(userinfo.getIcon())) {
            ImageLoader.getInstance().displayImage(
                    userinfo.getIcon(), avatarView);
        }
    }

    /**
     * Back-key handling per mode. Auto-login consumes the key after resetting requests and the web
     * view. Forward-or-back refuses to leave and shows a toast. Change-password consumes the key.
     * Every other mode falls through to the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (loginType.equals("atuologin")) {
                RequestCounter.isNetworkAvailable();
                RequestCounter.clear();
                SingleWebView.clear();
                // super.onBackPressed runs the default back action, and the key is then reported
                // as handled.
                super.onBackPressed();
                return true;
            } else if (loginType.equals("forwardorback")) {
                ToastUtil.showToast(this, "请输入手势密码");
                return true;
            } else if (loginType
                    .equals("loginsuccess")) {
                // Finishes without returning, so super.onKeyDown still receives the key.
                finish();
            } else if (loginType.equals("changepwd")) {
                // With no attempts left, change-password mode logs out completely, clearing the
                // stored user name as well, and closes every activity.
                if (errorTimes == MIN_TIMES) {
                    CookieSyncManager.createInstance(this);
                    SingleWebView.clear();
                    CookieManager.getInstance().removeAllCookie();
                    CookieStoreManager.getInstance().clear();
                    VehicleApp.getInstance().setStatus("3");
                    VehicleApp.getInstance().setFinanceAccount(null);
                    PrefsStore.putString("userName", "");
                    PrefsStore.putString("password", "");
                    VehicleApp.getInstance().finishAllActivities();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 手势密码次数用尽时的提示框
     */
    public void showCancelDialog(final int code) {
        // code is handed to ForgetPwdClickListener for the re-login button, touches outside do not
        // close the dialog, and key events go to LogoutKeyListener. Each call stores a new dialog
        // in the field and replaces the earlier reference.
        dialog = new Dialog(this, R.style.call_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View tabAddlayout = inflater.inflate(R.layout.finance_cancel_dialog,
                null);
        TextView textView = (TextView) tabAddlayout.findViewById(R.id.tv_msg);
        TextView againlogin = (TextView) tabAddlayout
                .findViewById(R.id.tv_cancel);
        textView.setText(getResources().getText(R.string.tv_shoushimima));
        againlogin.setText(getResources().getText(R.string.tv_againlogin));
        againlogin.setOnClickListener(new ForgetPwdClickListener(this, code));
        dialog.setContentView(tabAddlayout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new LogoutKeyListener(this));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
