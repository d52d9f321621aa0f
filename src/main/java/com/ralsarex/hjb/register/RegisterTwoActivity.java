/*
 * Second registration screen: it receives the phone number and check code from
 * RegisterOneActivity's intent, then collects a user name and password and requires the protocol
 * checkbox to be ticked. The protocol link opens RegisterProtocolActivity for a result that can
 * set that checkbox. When validateInput passes, register sends a RegisterRequest, and
 * RegisterCallback saves the account and returns to login. The phone, checkCode and user fields
 * are package-visible so the request and callback classes can use them.
 */
package com.ralsarex.hjb.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.User;
import com.ralsarex.hjb.login.remote.UserLoader;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.register.api.RegisterApi;

/**
 * 注册密码
 */
public class RegisterTwoActivity extends VehicleActivity {
    /**
     * Both the password and its confirmation must be at least this many characters long.
     */
    private static final int MIN_PASSWORD_LENGTH = 6; // 登录密码最小长度
    private EditText usernameInput; // 用户名输入框
    private EditText passwordInput; // 用户登录密码输入框
    private EditText confirmPasswordInput; // 用户登录密码确认输入框
    private CheckBox receiveCheckBox; // 协议选择框
    private TextView protocolText; // 协议
    private Button finishButton; // 完成按钮

    String phone; // 手机号码
    String checkCode; // 验证码
    /**
     * Filled by UserInfoCallback when the user lookup succeeds.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        super.initTop();
        setTitle(getString(R.string.register));
        initViews();
    }

    /**
     * <p>
     * 初始化控件
     * </p>
     */
    private void initViews() {
        usernameInput = (EditText) findViewById(R.id.et_username);
        passwordInput = (EditText) findViewById(R.id.et_pwd);
        confirmPasswordInput = (EditText) findViewById(R.id.et_pwd_confirm);
        receiveCheckBox = (CheckBox) findViewById(R.id.cb_receive);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        finishButton = (Button) findViewById(R.id.btn_finish);
        // protocolText is shown as a link and handles clicks itself by opening the protocol page.
        ToastUtil.setLinkText(protocolText, getString(R.string.register_protocol));
        protocolText.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // If the intent lacks these extras, both fields stay null and RegisterRequest puts those
        // nulls into its parameters.
        phone = getIntent().getStringExtra("phone"); // 获取手机号
        checkCode = getIntent().getStringExtra("checkCode"); // 获取校验码
    }

    private void initLayout() {
        setContentView(R.layout.reg_two);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_protocol:
                // 注册协议
                Intent intent = new Intent(this,
                        RegisterProtocolActivity.class);
                // 100 is the request code; onActivityResult does not check it and only looks at
                // the returned data.
                startActivityForResult(intent, 100);
                break;

            case R.id.btn_finish:
                // 完成
                if (validateInput()) {
                    register();
                }
                break;
        }
    }

    /**
     * <p>
     * 校验输入的合法性
     * </p>
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, showing one toast. For example, with
        // the box ticked, name "a" and password "abc12", the length 5 < 6 fails before the format
        // check. The user name is not trimmed, so a name made only of spaces passes.
        if (!receiveCheckBox.isChecked()) {
            ToastUtil
                    .showToast(this, getString(R.string.reg_tip_unreceive_protocol));
        } else if (TextUtils.isEmpty(usernameInput.getEditableText().toString())) {
            ToastUtil
                    .showToast(this, getString(R.string.tip_username_cannot_be_empty));
        } else {
            String password = passwordInput.getEditableText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this,
                        getString(R.string.tip_password_cannot_be_empty));
            } else if (password.length() < MIN_PASSWORD_LENGTH) {
                ToastUtil.showToast(this, getString(R.string.tip_password_rule));
            } else if (!ToastUtil.isValidPassword(password)) {
                ToastUtil.showToast(this,
                        getString(R.string.tip_please_input_correct_password));
            } else {
                String confirmPassword = confirmPasswordInput.getEditableText()
                        .toString();
                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtil
                            .showToast(this,
                                    getString(R.string.tip_confirm_password_cannot_beempty));
                } else if (confirmPassword.length() < MIN_PASSWORD_LENGTH) {
                    ToastUtil.showToast(this, getString(R.string.tip_password_rule));
                } else if (!ToastUtil.isValidPassword(confirmPassword)) {
                    ToastUtil
                            .showToast(this,
                                    getString(R.string.tip_please_input_correct_password));
                } else {
                    // Equality is checked last, so both fields must pass the length and format
                    // checks before a mismatch is reported.
                    if (!password.equals(confirmPassword)) {
                        ToastUtil.showToast(this,
                                getString(R.string.tip_two_password_nosame));
                    } else {
                        return true;
                    }
                }
            }
        }
        // Reached from every failing branch after its toast has been shown.
        return false;

    }

    /**
     * <p>
     * 注册
     * </p>
     */
    private void register() {
        String source = ToastUtil.getSource(this);
        // The password goes to the server as typed, and the same value is given to
        // RegisterCallback, which encrypts it for local storage.
        String password = passwordInput.getEditableText().toString();
        String username = usernameInput.getEditableText().toString();

        RegisterRequest registerRequest = new RegisterRequest(this, this,
                username, password, source);
        RegisterApi.getInstance().registerUser(registerRequest,
                new RegisterCallback(this, password, username));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the protocol screen returns no result, which leaves the checkbox
        // unchanged. A result without "isChecked" ticks the box, because the default is true.
        if (data != null) {
            boolean isChecked = data.getBooleanExtra("isChecked", true);
            receiveCheckBox.setChecked(isChecked);
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // UserInfoRequest adds no parameters and shows no loading dialog; UserInfoCallback stores
        // the returned user.
        UserInfoRequest userInfoRequest = new UserInfoRequest(this, this);
        UserLoader.getInstance().loadUser(userInfoRequest,
                new UserInfoCallback(this));
    }
}
