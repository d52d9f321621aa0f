/*
 * First registration screen: the user enters a phone number, asks for an SMS code, and then
 * submits that code. Asking for a code opens a GraphCodeDialog. The image code typed there goes
 * through RegisterOneCallback to requestVerifyCode, and CheckImageCodeCallback handles the reply
 * by starting the countdown or reopening the dialog. Submitting calls checkVerifyCode, and
 * GetVerifyCodeCallback then moves on to RegisterTwoActivity. The phone, verifyDialog and
 * countDownTimer fields are package-visible so these callbacks can read and drive them.
 */
package com.ralsarex.hjb.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.register.api.RegisterApi;

/**
 * 注册获取验证码
 */
public class RegisterOneActivity extends VehicleActivity {
    /**
     * With one tick per second over 60000 ms, the button label counts down in whole seconds from
     * about 60.
     */
    private static final long TICK_INTERVAL_MILLIS = 1000; // 振荡间隔
    private static final long COUNT_DOWN_MILLIS = 60000; // 倒计时

    private EditText phoneInput; // 电话号码输入框
    private EditText verifyCodeInput; // 验证码输入框
    private Button getCodeButton; // 获取验证码按钮
    /**
     * Created once in onCreate so that later callbacks start and cancel the same instance:
     * CheckImageCodeCallback starts it and resetGetCodeButton cancels it.
     */
    VerifyCodeTimer countDownTimer; // 倒计时
    /**
     * Replaced by a new instance on each showVerifyDialog call, and null until the first call.
     */
    GraphCodeDialog verifyDialog; // 获取验证码弹出框
    /**
     * Set from the trimmed input in onClick before any request is made, and read by the request
     * classes and the dialog.
     */
    String phone; // 手机号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_one);
        super.initTop();
        setTitle(getString(R.string.register));

        initViews();
        countDownTimer = new VerifyCodeTimer(COUNT_DOWN_MILLIS,
                TICK_INTERVAL_MILLIS);
    }

    /**
     * <p>
     * 初始化控件
     * </p>
     */
    private void initViews() {
        getCodeButton = (Button) findViewById(R.id.btn_getcode);
        findViewById(R.id.btn_top_right).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.et_phonenum);
        verifyCodeInput = (EditText) findViewById(R.id.et_verifycode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The top-right button submits the SMS code. The code is checked for emptiness before
            // the phone, so a missing code is reported first.
            case R.id.btn_top_right:
                // 下一步
                if (!TextUtils.isEmpty(verifyCodeInput.getEditableText()
                        .toString().trim())) {
                    // The phone is read again here because the field may have changed since the
                    // code was requested.
                    phone = phoneInput.getEditableText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil
                                .showToast(this, getString(R.string.reg_tip_input_phonenum));
                        return;
                    } else if (!ToastUtil.matches(phone,
                            getString(R.string.reg_regex_phonenum))) {
                        ToastUtil.showToast(this,
                                getString(R.string.reg_tip_phonenum_invalid));
                        return;
                    }
                    checkVerifyCode();
                } else {
                    ToastUtil.showToast(this,
                            getString(R.string.reg_tip_input_verifycode));
                }
                break;

            // Requesting a code only validates the phone and opens the image-code dialog; the
            // network call happens when the dialog reports a code.
            case R.id.btn_getcode:
                // 获取验证码
                phone = phoneInput.getEditableText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, getString(R.string.reg_tip_input_phonenum));
                    return;
                } else if (!ToastUtil.matches(phone,
                        getString(R.string.reg_regex_phonenum))) {
                    ToastUtil.showToast(this,
                            getString(R.string.reg_tip_phonenum_invalid));
                    return;
                }
                showVerifyDialog();
                break;
        }
    }

    /**
     * Called from onClick and from CheckImageCodeCallback on codes 2003 and 2005. Each call builds
     * a fresh dialog carrying the current phone.
     */
    public void showVerifyDialog() {
        verifyDialog = new GraphCodeDialog(this);
        verifyDialog.setListener(new RegisterOneCallback(this));
        verifyDialog.setPhone(phone);
        verifyDialog.show();
    }

    /**
     * 检查验证码
     */
    private void checkVerifyCode() {
        String verifyCode = verifyCodeInput.getEditableText().toString()
                .trim();
        GetVerifyCodeRequest verifyCodeRequest = new GetVerifyCodeRequest(
                this, this, verifyCode);
        RegisterApi.getInstance().validateVerificationCode(verifyCodeRequest,
                new GetVerifyCodeCallback(this));
    }

    /**
     * 携带图形验证码发送验证码
     */
    final void requestVerifyCode(String imageCode) {
        // The activity is passed both as the owner whose phone is read and as the request's
        // Context.
        CheckImageCodeRequest request = new CheckImageCodeRequest(this, this,
                imageCode);

        RegisterApi.getInstance().sendVerificationCode(request,
                new CheckImageCodeCallback(this));
    }

    /**
     * <p>
     * 重置获取验证码按钮
     * </p>
     */
    final void resetGetCodeButton() {
        // Cancelling stops further onTick calls, which would otherwise overwrite the restored
        // label and clickability.
        countDownTimer.cancel();
        getCodeButton.setText(R.string.get_identifying_code);
        getCodeButton.setClickable(true);
        getCodeButton
                .setBackgroundResource(R.drawable.wb_selector_ljq_order);
    }

    /**
     * <p>
     * 获取验证码按钮倒计时
     * </p>
     */
    class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: for example, 59400 ms shows as 59, followed by
            // the resend text.
            getCodeButton
                    .setText(millisUntilFinished
                            / 1000
                            + getString(R.string.reg_text_repeat_send));
            // The button stays unclickable for the whole countdown until onFinish or
            // resetGetCodeButton enables it again.
            getCodeButton.setClickable(false);
            getCodeButton.setBackgroundColor(getResources().getColor(
                    R.color.grey_red_f89487));
        }

        @Override
        public void onFinish() {
            // Restores the same label, clickability and background as resetGetCodeButton.
            getCodeButton.setText(R.string.get_identifying_code);
            getCodeButton.setClickable(true);
            getCodeButton.setBackgroundResource(R.drawable.wb_selector_ljq_order);
        }
    }
}
