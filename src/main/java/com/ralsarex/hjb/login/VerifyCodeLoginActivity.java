/*
 * Login by SMS code: the user enters a phone number, passes a picture-code dialog to have an SMS
 * code sent, then logs in with the phone and that code. onClick stores the phone field in phone on
 * every click, and showVerifyDialog passes it to the dialog. The 60-second countdown built in
 * onCreate drives the get-code button, and resetGetCodeButton restores that button. A code login
 * stores the phone under the same preference key that LoginActivity reads back, so that screen
 * later shows it.
 */
package com.ralsarex.hjb.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.User;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.login.remote.LoginService;
import com.ralsarex.hjb.login.remote.UserLoader;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.register.api.RegisterApi;

public class VerifyCodeLoginActivity extends VehicleActivity {
	/**
	 * This has the same value as LoginActivity.RESULT_EXIT, and that screen closes itself whenever
	 * a child returns this code.
	 */
	public static final int RESULT_EXIT = 100;

	private static final long countdownMillis = 60000L;

	private static final long tickIntervalMillis = 1000L;

	private static final long focusDelayMillis = 200L;

	EditText phoneEdit;

	EditText verifyCodeEdit;

	private Button getCodeButton;

	private Button loginButton;

	CountDownTimer countDownTimer;

	String phone;

	User user;

	private Intent intent;

	GraphCodeDialog verifyDialog;

	boolean loginPending = false;

	private boolean fromMain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_verify_code);
		bindViews();
		countDownTimer = new VerifyCodeCountDownTimer(countdownMillis,
				tickIntervalMillis);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// This reads the main_my key, not the main key used by LoginActivity, and a missing
			// extra gives false.
			fromMain = intent.getBooleanExtra("main_my", false);
		}
	}

	private void bindViews() {
		initTop();
		setTitle(R.string.verify_code_login);
		phoneEdit = (EditText) findViewById(R.id.et_phonenum);
		verifyCodeEdit = (EditText) findViewById(R.id.et_verifycode);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		loginButton = (Button) findViewById(R.id.btn_verify_login);

		getCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The number is read before the switch so the dialog gets the number typed at the moment
		// of the click.
		phone = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btn_getcode:
			// 请求网络图片验证码，然后输入验证码，发送请求，获取短信验证码
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_input_phonenum));
			} else if (!ToastUtil.matches(phone,
					getString(R.string.reg_regex_phonenum))) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_phonenum_invalid));
			} else {
				showVerifyDialog();
			}
			break;
		case R.id.btn_verify_login:
			// 手机号
			String phoneNumber = phoneEdit.getText().toString();
			// 验证码
			String verifyCode = verifyCodeEdit.getText().toString().trim();
			// The phone is passed untrimmed while the code is trimmed, so a code made only of
			// spaces fails validateInput as empty.
			if (validateInput(phoneNumber, verifyCode)) {
				loginWithCode(phoneNumber, verifyCode);
			}
			break;
		default:
			break;
		}
	}

	public void showVerifyDialog() {
		verifyDialog = new GraphCodeDialog(this);
		verifyDialog.setListener(new VerifyCodeSendCallback(this));
		verifyDialog.setPhone(phone);
		verifyDialog.show();
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param authCode
	 *            : 图片验证码
	 * 
	 */
	void requestVerifyCode(String authCode) {
		VerifyCodeRequest request = new VerifyCodeRequest(this, this,
				authCode);
		RegisterApi.getInstance().sendVerificationCode(request,
				new VerifyCodeResponseHandler(this));
	}

	/**
	 * 验证码登录
	 */
	private void loginWithCode(String phone, String verifyCode) {
		// 关闭软键盘
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// 登陆对象
		final LoginAccount loginAccount = new LoginAccount();
		loginAccount.setLoginName(phone);
		// The SMS code travels in the password field, and isMsgLog "true" marks this as a code
		// login rather than a password login.
		loginAccount.setPassword(verifyCode);
		loginAccount.setIsMsgLog("true");

		// 存放用户名
		final SharedPreferences preferences = getSharedPreferences(
				"USERNAME_SP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The phone is written before the request, so it is remembered even when the login fails,
		// and LoginActivity.restoreUsername shows it next time.
		editor.putString("USERNAME", phone);
		editor.commit();

		LoginService.getInstance().login(loginAccount, this,
				new VerifyLoginCallback(this, loginAccount), true,
				new VerifyCodeDismissListener(this));
	}

	final void resetGetCodeButton() {
		countDownTimer.cancel();
		getCodeButton.setText(R.string.send_code);
		getCodeButton.setClickable(true);
		// Restores the same text, clickability and colour that onFinish sets. The timer is stopped
		// first so no later tick disables the button again.
		getCodeButton.setBackgroundResource(R.color.order_text_orange_two);
	}

	/**
	 * Stops at the first failure and moves focus to the failing field each time. The order is
	 * empty phone, phone failing the regex, then empty code.
	 */
	private boolean validateInput(String phone, String verifyCode) {
		boolean flag = false;
		if (TextUtils.isEmpty(phone)) {
			focusField(phoneEdit);
			ToastUtil.showToast(this,
					getString(R.string.reg_tip_input_phonenum));
		} else if (!ToastUtil.matches(phone,
				getString(R.string.reg_regex_phonenum))) {
			focusField(phoneEdit);
			ToastUtil.showToast(this,
					getString(R.string.reg_tip_phonenum_invalid));
		} else if (TextUtils.isEmpty(verifyCode)) {
			focusField(verifyCodeEdit);
			ToastUtil.showToast(this, getString(R.string.tip_empty_code));
		} else {
			flag = true;
		}
		return flag;
	}

	void focusField(EditText editText) {
		editText.requestFocus();
		// VerifyKeyboardRunnable runs 200 ms after the focus request.
		editText.postDelayed(new VerifyKeyboardRunnable(this, editText),
				focusDelayMillis);
	}

	/**
	 * 加载用户信息
	 */
	final void loadLoginConfig() {
		UserLoader userLoader = UserLoader.getInstance();
		// The user is fetched through UserLoader with a VerifyUserRequest, and VerifyCallback
		// receives the result.
		final VerifyUserRequest request = new VerifyUserRequest(this, this);
		userLoader.loadUser(request, new VerifyCallback(this));
	}

	class VerifyCodeCountDownTimer extends CountDownTimer {

		public VerifyCodeCountDownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division gives the whole seconds left, so 12900 ms shows 12 before the
			// resend text. The button stays unclickable until onFinish runs.
			getCodeButton.setText(millisUntilFinished / 1000
					+ getString(R.string.resend_code));
			getCodeButton.setClickable(false);
			getCodeButton
					.setBackgroundResource(R.color.identifying_btn_disable);

		}

		@Override
		public void onFinish() {
			getCodeButton.setText(R.string.send_code);
			getCodeButton.setClickable(true);
			getCodeButton
					.setBackgroundResource(R.color.order_text_orange_two);
		}

	}
}
