/*
 * First step of password recovery: it checks the phone number, opens a picture-code dialog that
 * leads to an SMS code request, and sends the entered SMS code for checking. onClick reads the
 * phone field on every click and stores it in phoneNumber, which showVerifyDialog then hands to
 * the dialog. The countdown timer is built once in onCreate. resetGetCodeButton and the timer's
 * own callbacks share it, and all of them drive the same get-code button.
 */
package com.ralsarex.hjb.login;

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
 * 忘记密码 1/2
 * 
 */
public class ForgetPwdOneActivity extends VehicleActivity {

	/**
	 * The countdown runs 60 s in total with a 1 s tick, and onTick shows the whole seconds left.
	 */
	private static final long countdownMillis = 60000L;

	private static final long tickIntervalMillis = 1000L;

	CountDownTimer countDownTimer;

	String phoneNumber;

	private EditText phoneEdit;

	private EditText verifyCodeEdit;

	private Button getCodeButton;

	GraphCodeDialog verifyDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before bindViews, because findViewById looks up views
		// inside it.
		initLayout();
		super.initTop();
		setTitle(getString(R.string.forget_password));
		bindViews();
		// This is created after bindViews so its callbacks find getCodeButton already set.
		// resetGetCodeButton cancels this instance, so it has to exist before any click arrives.
		countDownTimer = new ForgetPwdCountDownTimer(countdownMillis,
				tickIntervalMillis);
	}

	private void bindViews() {
		phoneEdit = (EditText) findViewById(R.id.et_phonenum);
		verifyCodeEdit = (EditText) findViewById(R.id.et_verifycode);
		getCodeButton = (Button) findViewById(R.id.btn_getcode);
		getCodeButton.setOnClickListener(this);
	}

	private void initLayout() {
		setContentView(R.layout.login_forget_password_one);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The number is read before the switch so both branches and showVerifyDialog see the
		// current text. It is not trimmed, so leading spaces reach the regex check.
		phoneNumber = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btn_top_right:
			if (TextUtils.isEmpty(phoneNumber)) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_input_phonenum));
			} else if (!ToastUtil.matches(phoneNumber,
					getString(R.string.reg_regex_phonenum))) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_phonenum_invalid));
			} else {
				// 对输入的验证码验证
				if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
					ToastUtil.showToast(this,
							getString(R.string.reg_tip_input_verifycode));
				} else {
					checkVerifyCode();
					// The button is reset right after the check request is sent, without waiting
					// for its response.
					resetGetCodeButton();
				}

			}
			break;
		case R.id.btn_getcode:
			// 请求网络图片验证码，然后输入验证码，发送请求，获取短信验证码
			if (TextUtils.isEmpty(phoneNumber)) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_input_phonenum));
			} else if (!ToastUtil.matches(phoneNumber,
					getString(R.string.reg_regex_phonenum))) {
				ToastUtil.showToast(this,
						getString(R.string.reg_tip_phonenum_invalid));
			} else {
				showVerifyDialog();
			}
			break;
		default:
			break;
		}
	}

	public void showVerifyDialog() {
		// A new dialog is built on each call, taking the phone number from the latest click.
		verifyDialog = new GraphCodeDialog(this);
		verifyDialog.setListener(new SendCodeCallback(this));
		verifyDialog.setPhone(phoneNumber);
		verifyDialog.show();
	}

	private void checkVerifyCode() {
		String authCode = verifyCodeEdit.getEditableText()
				.toString().trim();
		ForgetPwdVerifyRequest request = new ForgetPwdVerifyRequest(
				this, this, authCode);
		RegisterApi.getInstance().validateVerificationCode(request,
				new ForgetPwdResponseHandler(this));
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param authCode
	 *            : 图片验证码
	 */
	final void requestVerifyCode(String authCode) {
		ForgetPwdAuthCodeRequest request = new ForgetPwdAuthCodeRequest(
				this, this, authCode);
		RegisterApi.getInstance().sendVerificationCode(request,
				new SendCodeResponseHandler(this));
	}

	final void resetGetCodeButton() {
		countDownTimer.cancel();
		getCodeButton.setText(R.string.get_identifying_code);
		getCodeButton.setClickable(true);
		getCodeButton
				.setBackgroundResource(R.drawable.wb_selector_ljq_order);
	}

	class ForgetPwdCountDownTimer extends CountDownTimer {

		public ForgetPwdCountDownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 45300 ms left shows as 45 followed by the
			// resend text.
			getCodeButton.setText(millisUntilFinished / 1000
					+ getString(R.string.reg_text_repeat_send));
			getCodeButton.setClickable(false);
			getCodeButton.setBackgroundColor(getResources().getColor(
					R.color.grey_red_f89487));

		}

		@Override
		public void onFinish() {
			getCodeButton.setText(R.string.get_identifying_code);
			getCodeButton.setClickable(true);
			getCodeButton
					.setBackgroundResource(R.drawable.wb_selector_ljq_order);
		}

	}
}
