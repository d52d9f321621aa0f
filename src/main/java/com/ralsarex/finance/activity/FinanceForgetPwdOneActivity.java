/*
 * Runs the first step of a password reset for the phone number passed in as "phonenum", where the
 * user enters an SMS code and a new password. On next, the input is checked locally and the code
 * is sent through validateSmsCode with ForgetPwdOneCallback; submitVerifyCode issues the reset
 * request itself. resendCode asks for a new SMS and cancels any running countdown. startCountdown
 * schedules one-second ticks on the shared handler, which onDestroy cancels, and showCaptchaDialog
 * shows an image code dialog for the same phone number.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class FinanceForgetPwdOneActivity extends VehicleActivity 
{

    /**
     * Countdown length in seconds; resendCode resets the counter to the literal 60, which matches
     * it.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private EditText msgCodeInput;
    EditText passwordInput;
    private TextView phoneText;
    TextView promptText, resendText;
    private ImageView visibleToggle;
    LinearLayout promptLayout;
    Button nextButton;
    private FinanceApi apiClient;
    private Runnable countdownTask;
    int countdown;
    Handler handler;

    GraphCodeDialog graphCodeDialog;// 图片验证码dialog
    String imageCode;//图形验证码，仅用于提交短信验证码时
    String phoneNumber;
    boolean isCounting;

    /**
     * The watcher is created here, before any view exists, and is attached to the password field
     * only in bindViews.
     */
    public FinanceForgetPwdOneActivity() {
        countdown = COUNTDOWN_SECONDS;
        imageCode = "";
        phoneNumber = "";
        isCounting = false;
        watcher = new PasswordTextWatcher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler exists before anything can schedule ticks, and the layout is set before
        // bindViews, which looks up views by id.
        handler = new Handler();
        initLayout();
        super.initTop();
        setTitle(getString(R.string.forget_password));
        // Read before bindViews, which masks and shows this number; a missing extra makes this
        // null and replaces the constructor's empty string.
        phoneNumber = getIntent().getStringExtra("phonenum");
        bindViews();
        apiClient = new FinanceApi(this);
    }

    public void resendCode() {
        // A running countdown has its pending tick removed and restarts from 60 before a new code
        // is requested.
        if (isCounting) {
            handler.removeCallbacks(countdownTask);
            countdown = 60;
        }
        // The current imageCode goes with the request; if none has been set, it is still the empty
        // string from the constructor.
        apiClient.sendPhoneVerificationCode(false, false, "2", phoneNumber, imageCode, new ForgetPwdSmsSendCallback(this));
    }

    //弹出图片验证码
    final void showCaptchaDialog() {
        graphCodeDialog = new GraphCodeDialog(this);
        graphCodeDialog.setListener(new SmsCodeReceiver(FinanceForgetPwdOneActivity.this));
        graphCodeDialog.setPhone(phoneNumber);
        graphCodeDialog.show();
    }

    final void startCountdown() {
        // The runnable is created once and reused, so removeCallbacks in resendCode and onDestroy
        // refer to the same instance.
        if (countdownTask == null)
            countdownTask = new CountdownRunnable(this);
        handler.postDelayed(countdownTask, 1000L);
    }

    private void bindViews() {
        msgCodeInput = (EditText) findViewById(R.id.et_msgcode);
        passwordInput = (EditText) findViewById(R.id.et_password);
        resendText = (TextView) findViewById(R.id.tv_resend);
        nextButton = (Button) findViewById(R.id.btn_next);
        promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
        promptText = (TextView) findViewById(R.id.tv_prompt);
        phoneText = (TextView) findViewById(R.id.tv_phonenumber);
        visibleToggle = (ImageView) findViewById(R.id.iv_visible);
        resendText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        visibleToggle.setOnClickListener(this);
        phoneText.setText(CommonUtils.formatMaskedNumber(phoneNumber, 1, true));
        passwordInput.addTextChangedListener(watcher);
    }

    private void initLayout() {
        setContentView(R.layout.login_forget_password_one);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so that none run after the screen is gone; the handler is
        // dropped only when a task had been created.
        if (countdownTask != null && handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next: {
                String msgCode = msgCodeInput.getText().toString();
                // Each failed check shows the prompt row and stops. The order is: an empty SMS
                // code, then an empty password, then a password that fails
                // CommonUtils.isAlphanumeric.
                if (msgCode == null || TextUtils.isEmpty(msgCode)) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptText.setText(getString(R.string.reg_tip_input_verifycode));
                    return;
                }
                if (passwordInput.getText().toString().trim() == null || TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptText.setText("请输入您的密码");
                    return;
                }
                if (!CommonUtils.isAlphanumeric(passwordInput.getText().toString().trim())) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptText.setText("密码强度不够(请输入数字和字母的组合)");
                    return;
                }
                // The arguments go to validateSmsCode as phone, type, code and two options; type
                // "2" is the same type resendCode sends.
                resetPassword(phoneNumber, "2", msgCode, "1", "0");
            }
            break;

            case R.id.iv_visible:
                onPasswordVisible(v);
                break;

            case R.id.tv_resend:
                resendCode();
                break;

        }
    }

    final void submitVerifyCode(final String code, String phone, final String password) {
        apiClient.resetPassword(false, code, phone, password, new ResultNavigateCallback(this));
    }

    private void resetPassword(final String phone, String type, final String msgCode, String firstOption, String secondOption) {
        apiClient.validateSmsCode(false, phone, type, msgCode, firstOption, secondOption, new ForgetPwdOneCallback(this));
    }

    public void onPasswordVisible(View view) {
        // The tag "invisible" switches the field to visible text; any other tag, including none,
        // hides it. So the first tap on an untagged toggle hides the password and tags it
        // "invisible".
        if ("invisible".equals(view.getTag())) {
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            view.setTag("visible");
            visibleToggle.setImageResource(R.drawable.icon_visiable);
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            view.setTag("invisible");
            visibleToggle.setImageResource(R.drawable.icon_invisiable);
        }
        int i = passwordInput.getEditableText().length();
        if (i == 0)
            i = 0;
        // Puts the cursor back at the end of the text after the input type changes.
        passwordInput.setSelection(i);
    }

    /**
     * Declared here but assigned in the constructor, which runs before bindViews attaches it.
     */
    private TextWatcher watcher;

}
