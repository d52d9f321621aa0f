/*
 * Second step of a password reset: it takes the verification code and phone number passed in by
 * the previous screen, checks the new password and its confirmation, and on success calls
 * FinanceApi.resetPassword with a ResetPwdCallback. onCreate sets the content view before
 * initViews looks views up, and the FinanceApi is created before any click can use it. Validation
 * stops at the first failing rule and shows one toast for it.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class FinanceForgetPwdTwoActivity extends VehicleActivity {

    private static final int PWD_MIN_LENGTH = 6;
    private static final long DELAY_MILLIS = 2000;
    private static final int FLAG_ONE = 0x01;

    private EditText newPwdInput;
    private EditText confirmPwdInput;
    FinanceApi passwordService;
    private String verificationCode;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since findViewById returns null until a content
        // view exists.
        initLayout();
        super.initTop();
        setTitle(getString(R.string.forget_password));
        initViews();
        passwordService = new FinanceApi(this);
    }

    private void initViews() {
        newPwdInput = (EditText) findViewById(R.id.et_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_pwd_confirm);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        // Both extras come from the launching intent and are passed to resetPassword unchanged; if
        // the caller did not supply them they are null.
        verificationCode = getIntent().getStringExtra("verificationCode");
        phone = getIntent().getStringExtra("phone");
    }

    private void initLayout() {
        setContentView(R.layout.login_forget_password_two);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_finish:
                if (validateInputs()) {
                    // Only this value is trimmed; validateInputs checked the untrimmed text, so
                    // surrounding spaces count toward the length rule.
                    String newPwd = newPwdInput.getEditableText().toString().trim();
                    resetPassword(phone, verificationCode, newPwd);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: new password empty, shorter than PWD_MIN_LENGTH, rejected by
     * ToastUtil.isValidPassword; then the same three checks on the confirmation; then equality.
     * For example, a new password of "abc12" (5 characters) shows tip_password_rule and the
     * confirmation field is never read. Returns true only when every check passes.
     */
    private boolean validateInputs() {
        boolean isValidate = false;
        String newPwd = newPwdInput.getEditableText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast(this, getString(R.string.tip_password_cannot_be_empty));
        } else if (newPwd.length() < PWD_MIN_LENGTH) {
            ToastUtil.showToast(this, getString(R.string.tip_password_rule));
        } else if (!ToastUtil.isValidPassword(newPwd)) {
            ToastUtil.showToast(this, getString(R.string.tip_please_input_correct_password));
        } else {
            String confirmPwd = confirmPwdInput.getEditableText().toString();
            if (TextUtils.isEmpty(confirmPwd)) {
                ToastUtil.showToast(this, getString(R.string.tip_confirm_password_cannot_beempty));
            } else if (confirmPwd.length() < PWD_MIN_LENGTH) {
                ToastUtil.showToast(this, getString(R.string.tip_password_rule));
            }else if (!ToastUtil.isValidPassword(confirmPwd)) {
                ToastUtil.showToast(this, getString(R.string.tip_please_input_correct_password));
            }
            else if (!newPwd.equals(confirmPwd)) {
                ToastUtil.showToast(this, getString(R.string.tip_two_password_nosame));
            } else {
                isValidate = true;
            }
        }
        return isValidate;
    }

    private void resetPassword(String phone, String verifyCode, String newPwd) {
        passwordService.resetPassword(true, phone, verifyCode, newPwd, new ResetPwdCallback(this));
    }

}
