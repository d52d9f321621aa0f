/*
 * Collects a phone number and an SMS verification code for the pay-password flows. The "typepwd"
 * extra only picks the title, while the "TypeCode" extra is sent with both the send-code and the
 * verify requests. Both requests go through HjbDateInterface with handler objects that receive the
 * replies. onCreate builds a SmsCountDownTimer to count down on the resend button, and onDestroy
 * cancels it.
 */
package com.ralsarex.hjb.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.HashMap;

public class MysmscodeActivity extends VehicleActivity implements
		View.OnClickListener {

	/**
	 * A 60-second countdown that ticks once a second.
	 */
	private static final long TIMEOUT_MILLIS = 60 * 1000;
	private static final long INTERVAL_MILLIS = 1 * 1000;

	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;
	Button nextButton;

	SmsCountDownTimer timer = null;

	String typePwd = null;
	private String typeCode = null;
	String phone = null;
	String code = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_smscode);

		this.typePwd = getIntent().getStringExtra("typepwd");
		this.typeCode = getIntent().getStringExtra("TypeCode");

		super.initTop();

		if ("resetpwd".equals(typePwd)) {
			super.setTitle("找回密码");
		} else if ("setpwd".equals(typePwd)) {
			super.setTitle("设置密码");
		}

		timer = new SmsCountDownTimer(TIMEOUT_MILLIS, INTERVAL_MILLIS);

		phoneInput = (EditText) findViewById(R.id.et_smsphone);
		codeInput = (EditText) findViewById(R.id.et_smscode);
		codeInput.addTextChangedListener(codeWatcher);

		sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
		nextButton = (Button) findViewById(R.id.btn_next);

		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.btn_sendcode: // 发送短信

			phone = phoneInput.getText().toString().trim();

			if (checkNotEmpty(phone, "手机号码不能为空!")) {
				sendSmsCode(phone, typeCode);
			}
			break;
		case R.id.btn_next:// 下一步

			phone = phoneInput.getText().toString().trim();

			code = codeInput.getText().toString().trim();

			// The && stops at the first empty field, so only one toast shows; trim has already
			// turned whitespace-only input into "".
			if (checkNotEmpty(phone, "手机号码不能为空!")
					&& checkNotEmpty(code, "验证码不能为空!")) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("phone", phone);
				// typeCode comes straight from the intent, so it is null when the extra was
				// absent.
				map.put("verificationCodeTypeCode", typeCode);
				map.put("verificationCode", code);

				submitSmsCode(map);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 验证码重发倒计时
	 */
	public class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Disables the button while counting; integer division floors the seconds, so 59,400 ms
		 * left shows "59 秒后重发".
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			sendCodeButton.setClickable(false);
			sendCodeButton.setEnabled(false);
			long second = millisUntilFinished / 1000;
			sendCodeButton.setText(second + " 秒后重发");
		}

		@Override
		public void onFinish() {
			sendCodeButton.setClickable(true);
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("重新获取");
		}
	}

	/*
	 * 发送短信
	 */
	private void sendSmsCode(String phone, String codetype) {
		SmsCodeRequest pastRequest = new SmsCodeRequest(this, this);
		HjbDateInterface.getInstance().sendVerificationCode(pastRequest,
				new SmsCodeResponseHandler(this), phone, codetype);
	}

	/*
	 * 提交验证码
	 */
	private void submitSmsCode(HashMap<String, String> map) {
		SmsCodeRetryRequest retryRequest = new SmsCodeRetryRequest(this, this);
		HjbDateInterface.getInstance().verifySmsCode(retryRequest,
				new MysmscodeResponseHandler(this), map);
	}

	/*
	 * 检查是否为空
	 */
	public boolean checkNotEmpty(String text, String hint) {

		boolean ret = true;
		if ((text == null) || (text.equals(""))) {
			ret = false;
			Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
		}
		return ret;
	}

	/**
	 * Field initializers run at construction, so this watcher exists before onCreate attaches it
	 * to codeInput.
	 */
	private TextWatcher codeWatcher = new SmsCodeTextWatcher(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending ticks so they no longer touch the button after the activity is destroyed.
		timer.cancel();
	}
}
