/*
 * Second step of password recovery: it shows the user name passed in the intent, checks the new
 * password twice and submits it. The finish button runs validatePasswords first. It calls
 * submitNewPassword only when every check passes, and logs an analytics event just before the
 * call.
 */
package com.ralsarex.hjb.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.login.remote.LoginService;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class ForgetPwdTwoActivity extends VehicleActivity {

	/**
	 * Passwords shorter than this are rejected before ToastUtil.isValidPassword is consulted.
	 */
	private static final int minPasswordLength = 6;

	private static final long timeoutMillis = 2000L;

	private static final int ignored = 1;

	private TextView usernameView;

	private EditText passwordEdit;

	private EditText confirmPasswordEdit;

	String phone;

	String checkCode;

	Handler handler = new LoginRedirectHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		super.initTop();
		setTitle(getString(R.string.forget_password));
		bindViews();
	}

	private void bindViews() {
		usernameView = (TextView) findViewById(R.id.tv_username);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_pwd_confirm);
		findViewById(R.id.btn_finish).setOnClickListener(this);
		// Extras are read under the keys nikename, checkCode and phone, and a missing extra gives
		// null.
		String username = getIntent().getStringExtra("nikename");
		checkCode = getIntent().getStringExtra("checkCode");
		if (!TextUtils.isEmpty(username)) {
			// Double quotes are stripped, so a name given as "abc" with its quotes is shown as
			// abc. Null or empty names skip this step and are set as they are.
			username = username.replaceAll("\"", "");
		}
		usernameView.setText(username);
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
			if (validatePasswords()) {
				MobclickAgent.onEvent(VehicleApp.getInstance(),
						"SETPASSWD_button02");
				submitNewPassword();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks stop at the first failure and show one toast. The new password is checked for empty,
	 * then for a length under 6, then with isValidPassword. Only if all of those pass is the
	 * confirmation checked the same way and then compared for equality, so a mismatch is reported
	 * only when both entries are each valid. The flag stays false unless every check passes.
	 */
	private boolean validatePasswords() {
		boolean flag = false;
		String password = passwordEdit.getEditableText().toString();
		if (TextUtils.isEmpty(password)) {
			ToastUtil.showToast(this,
					getString(R.string.tip_password_cannot_be_empty));
		} else if (password.length() < minPasswordLength) {
			ToastUtil.showToast(this, getString(R.string.tip_password_rule));
		} else if (!ToastUtil.isValidPassword(password)) {
			ToastUtil.showToast(this,
					getString(R.string.tip_please_input_correct_password));
		} else {
			String confirmPassword = confirmPasswordEdit.getEditableText()
					.toString();
			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtil.showToast(
						this,
						getString(R.string.tip_confirm_password_cannot_beempty));
			} else if (confirmPassword.length() < minPasswordLength) {
				ToastUtil.showToast(this, getString(R.string.tip_password_rule));
			} else if (!ToastUtil.isValidPassword(confirmPassword)) {
				ToastUtil.showToast(this,
						getString(R.string.tip_please_input_correct_password));
			} else if (!password.equals(confirmPassword)) {
				ToastUtil.showToast(this,
						getString(R.string.tip_two_password_nosame));
			} else {
				flag = true;
			}
		}
		return flag;
	}

	private void submitNewPassword() {
		// The password is read again from the field. The request uses the token from
		// ToastUtil.getSource, not phone or checkCode.
		final String newPassword = passwordEdit.getEditableText().toString();
		// PasswordSaveResponseHandler receives the same newPassword text that was sent in the
		// request.
		String token = ToastUtil.getSource(this);
		LoginService.getInstance().resetPassword(
				new ResetPasswordRequest(this, this, token, newPassword),
				new PasswordSaveResponseHandler(this, newPassword));
	}

}
