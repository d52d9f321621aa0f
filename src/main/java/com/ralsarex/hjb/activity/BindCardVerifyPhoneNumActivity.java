/*
 * Second step of card binding, where the user enters the SMS code sent to the phone in the "phone"
 * extra. onCreate starts a countdown: it disables the resend button and posts a
 * BindCardCountdownRunnable, built with this activity, on the activity's handler. The "result"
 * extra picks the submit path. "0" binds the card with the code, and any other value checks the
 * code through verifySmsCode with kind "5". Resending repeats the card verification with the
 * logged-in user's name and ID card, then restarts the countdown. goToResult forwards the bind
 * type and the card to the result screen.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BindCardVerifyPhoneNumActivity extends VehicleActivity {

	private EditText codeInput;
	Button sendButton;
	private Button nextButton;

	private String result;
	private HjbBankBean bankCard;
	private BankCardApi bankService;
	private String phone;
	private int bindType;
	private HjbUserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hjb_verify_bank_phone);
		super.initTop();
		setTitle("绑定银行卡");
		result = getIntent().getStringExtra("result");
		codeInput = (EditText) findViewById(R.id.et_verify_code);
		nextButton = (Button) findViewById(R.id.btn_next);
		sendButton = (Button) findViewById(R.id.btn_send);
		nextButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		phone = getIntent().getStringExtra("phone");
		// Defaults to 0 and is passed on unchanged as "TYPE" in goToResult.
		bindType = getIntent().getIntExtra("TYPE", 0);
		bankService = new BankCardApi(this);
		bankCard = (HjbBankBean) getIntent().getSerializableExtra("bank_card_info");
		user = VehicleApp.getInstance().getUserBean();
		((TextView)findViewById(R.id.tv_comment)).setText("短信验证码已经发送至您的手机"+MoneyFormatter.formatPhone(phone));
		startCountdown();
	}

	private void resendCode() throws UnsupportedEncodingException {
		// The user's name is URL-encoded as UTF-8 here. UTF-8 is a charset every Java platform
		// must support, so the declared exception should not occur in practice.
		bankService.verifyBankCard(bankCard.getBankCardNo(), URLEncoder.encode(user.getName(), "utf-8"), user.getIdCard(), phone, new VerifyBankCardHandler(this));
		// The countdown restarts only after the request call returns without an exception.
		startCountdown();
	}

	Handler handler = new Handler();
	/**
	 * Starts at 60, and startCountdown does not reset it.
	 */
	int countdown = 60;
	private void startCountdown() {
		// The button is disabled and made unclickable before the first tick is posted, so it
		// cannot be tapped while the countdown runs.
		sendButton.setEnabled(false);
		sendButton.setClickable(false);
		handler.post(new BindCardCountdownRunnable(this));
	}

	final void goToResult() {
		Intent intent = new Intent(BindCardVerifyPhoneNumActivity.this, BindCardResultActivity.class);
		intent.putExtra("TYPE", bindType);
		intent.putExtra("bank_card_info", bankCard);
		this.launch(intent);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference to the two buttons, not by id.
		if (v == nextButton) {
			String code = codeInput.getText().toString();
			if (!TextUtils.isEmpty(code)) {
				if ("0".equals(result)) {
					bankService.bindBankCard(code, new BindCardVerifyPhoneCallback(this));
				} else {
					bankService.verifySmsCode(phone, "5", code, new BindCardVerifyResendCallback(this));
				}
			} else {
				ToastUtil.showToast(this, "请输入验证码");
			}
		} else if (v == sendButton) {
			try {
				resendCode();
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged: no request is sent and the countdown is not
				// restarted.
				e.printStackTrace();
			}
		}
	}

}
