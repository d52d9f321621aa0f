/*
 * Lets a user whose phone number arrives in the intent enter an SMS code and a password to
 * register. onCreate reads the phone number, auth type and event code from the intent and prepares
 * the views. Clicks on the bound views do one of four things: ask for a new code, toggle password
 * visibility, open a web page, or check the input and send the code for validation. Each network
 * request gets a callback object built with this activity. The final package-visible methods
 * below, such as startCountdown, showVerifyDialog and navigateToLogin, are not called anywhere in
 * this class. The handler created in onCreate runs the resend countdown and is dropped in
 * onDestroy.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

/**
 * 登录注册界面
 */
public class LoginAndRegisterActivity extends VehicleActivity {

    @Bind(R.id.btn_next)
    Button btn_next;

    @Bind(R.id.tv_resend)
    TextView tv_resend;

    @Bind(R.id.tv_phonenumber)
    TextView tv_phonenumber;

    @Bind(R.id.et_msgcode)
    EditText et_msgcode;

    @Bind(R.id.et_password)
    EditText et_password;

    @Bind(R.id.tv_text)
    TextView tv_text;

    @Bind(R.id.iv_visible)
    ImageView iv_visible;

    FinanceApi apiClient;

    /**
     * Seconds left on the resend countdown; onReObtainMsgCode sets it back to MAX_COUNTDOWN, which
     * is 60.
     */
    int remainingSeconds = MAX_COUNTDOWN;
    private static final int MAX_COUNTDOWN = 60;
    /**
     * Starts empty and is never reassigned in this class; its value is passed to every
     * sendPhoneVerificationCode call.
     */
    String sessionId = "";
    String phoneNumber;
    Handler handler;
    private Runnable countdownRunnable;
    /**
     * 认证类型, 返回此字符串供认证使用
     */
    private String authType;
    /**
     * Password read on the last Next click; it stays null until onNext runs.
     */
    String password = null;
    GraphCodeDialog verifyDialog;

    int eventCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before startCountdown can post to it.
        handler = new Handler();

        setContentView(R.layout.fi_activity_loginandregister);

        phoneNumber = getIntent().getStringExtra("phonenum");
        // Only numbers with at least 11 characters are masked and shown; a shorter or missing
        // number leaves the text that the layout set.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
            tv_phonenumber.setText(CommonUtils.formatMaskedNumber(phoneNumber, 1, true));
        }

        // onPasswordVisible reads this "invisible" tag, so the first tap on the icon reveals the
        // password.
        iv_visible.setTag("invisible");
        tv_text.setText(Html.fromHtml("<font  color=\"#999999\">  点击 \"注册\" 按钮,代表我已阅读并同意</font> " + "<font color=\"#fc411d\">《慧驾用户使用相关协议》。</font> "));
        apiClient = new FinanceApi(this);

        authType = getIntent().getStringExtra("type_auth");
        // Defaults to -1 when the intent carries no event code.
        eventCode = getIntent().getIntExtra(MessageEvent.CODE, -1);
    }

    /**
     * 开始倒计时
     */
    final void startCountdown() {
        // The countdown runnable is created once and reused; each call posts it to run one second
        // later.
        if (null == countdownRunnable)
            countdownRunnable = new ResendCountdownTask(this);
        handler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops a pending countdown tick from running after the screen is
        // destroyed; handler is set to null only when a runnable exists.
        if (null != countdownRunnable && null != handler) {
            handler.removeCallbacks(countdownRunnable);
            handler = null;
        }
    }

    @OnClick(R.id.tv_resend)
    public void onReObtainMsgCode() {
        // Any pending tick is cancelled before remainingSeconds returns to 60 and a new code is
        // requested.
        if (null != countdownRunnable)
            handler.removeCallbacks(countdownRunnable);
        remainingSeconds = MAX_COUNTDOWN;
        // 重新获取验证码
        apiClient.sendPhoneVerificationCode(false, false, "", phoneNumber, sessionId, new BaseMessageCallback(this));
    }

    @OnClick(R.id.tv_text)
    public void setHujiXieYi() {
        Intent intent = new Intent(LoginAndRegisterActivity.this, MessageWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", "");
        launch(intent);

    }

    /**
     * Each call creates a new GraphCodeDialog and replaces the verifyDialog reference; the dialog
     * gets the current phone number and a listener that holds this activity.
     */
    final void showVerifyDialog() {
        verifyDialog = new GraphCodeDialog(this);
        verifyDialog.setListener(new VerifyCodeCallback(this));
        verifyDialog.setPhone(phoneNumber);
        verifyDialog.show();
    }

    @OnClick(R.id.iv_visible)
    public void onPasswordVisible(View v) {
        // equals also handles a null tag, which falls into the else branch and hides the password.
        if ("invisible".equals(v.getTag())) {// 不可见
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            v.setTag("visible");
            iv_visible.setImageResource(R.drawable.icon_visiable);
        } else {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            v.setTag("invisible");
            iv_visible.setImageResource(R.drawable.icon_invisiable);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text;
        // for empty text it goes to position 0.
        int pos = et_password.getEditableText().length();
        if (pos == 0) {
            pos = 0;
        }
        et_password.setSelection(pos);
    }

    /**
     * 点击下一步按钮
     */
    @OnClick(R.id.btn_next)
    public void onNext(View v) {
        password = et_password.getText().toString();
        String phoneIncludeMsgCode = et_msgcode.getText().toString();
        // The code is checked first, then the password length must be 6 to 16 inclusive: 5
        // characters shows the rule tip, while 6 or 16 pass.
        if (TextUtils.isEmpty(phoneIncludeMsgCode))
            ToastUtil.showToast(this, getString(R.string.reg_tip_input_verifycode));
        else if (password.length() < 6 || password.length() > 16)
            ToastUtil.showToast(this, getString(R.string.tip_password_rule));
        else {
            // The fixed arguments "1", "1" and "0" are sent as deviceType, activeId and uin.
            submitRegister(phoneNumber, "1", phoneIncludeMsgCode, "1", "0");
        }
    }

    private void submitRegister(String phoneNum, String deviceType, String smsCode, String activeId, String uin) {
        apiClient.validateSmsCode(false, phoneNum, deviceType, smsCode, activeId, uin, new RegisterCodeCallback(this));
    }

    final void requestMsgCode(String verifyCode) {
        // The callback also receives verifyCode, together with this activity.
        apiClient.login(phoneNumber, verifyCode, "", new CasLoginCallback(this, verifyCode));
    }

    final void navigateToLogin() {
        Intent intent = new Intent();
        // The phone number and auth type go to the login screen, and finish removes this screen
        // from the back stack.
        intent.setClass(this, LoginActivity.class);// 这里直接跳转到登录界面
        intent.putExtra("phonenum", phoneNumber);
        intent.putExtra("type_auth", authType);
        startActivity(intent);
        finish();
    }

    final void loadAgreement() {
        apiClient.getFinanceAccount(true, new RegisterAccountCallback(this));
    }

    final void uploadDeviceInfo() {
        // The device token and IMEI come from ToastUtil helpers and are passed to loginAfter in
        // the order IMEI, then token.
        String gid = ToastUtil.getDeviceToken(this);
        String imei = ToastUtil.getImei(this);
        apiClient.loginAfter(imei, gid, new ProceedCallback(this));
    }
}
