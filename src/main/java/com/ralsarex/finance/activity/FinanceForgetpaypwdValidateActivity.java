/*
 * Identity check before resetting the pay password. The stored phone number is shown masked, a
 * send-code click asks the server for an SMS code, and the next click sends the ID number and the
 * SMS code for verification. ResendTimer counts down 60 seconds in 1-second ticks, keeping the
 * send button disabled and relabelled until it finishes. The timer is created in onCreate and
 * cancelled in onDestroy. graphCode starts as an empty string and is the value passed on each
 * send.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.dialog.PhoneVerifyDialog;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class FinanceForgetpaypwdValidateActivity extends VehicleActivity implements
		View.OnClickListener{
	private EditText phoneInput,idCardInput;
	private TextView phoneNumberText;
	private Button sendCodeButton,nextButton;
	private FinanceApi payService;

	private static final long RESEND_TOTAL_MILLIS = 60000;
	private static final long RESEND_INTERVAL_MILLIS = 1000;
	ResendTimer resendTimer = null;
	String graphCode = "";
	String idCard=null;
	String smsCode=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.finance_forgetpwd_validate);
		payService = new FinanceApi(this);

		// The stored "userName" preference is used as the phone number to display.
		String phone=PrefsStore.getString("userName");
		super.setTitle("身份认证");
		resendTimer = new ResendTimer(RESEND_TOTAL_MILLIS,RESEND_INTERVAL_MILLIS);

		phoneInput = (EditText) findViewById(R.id.et_smsphone);
		phoneNumberText = (TextView) findViewById(R.id.tv_phonenumber);
		idCardInput=(EditText) findViewById(R.id.et_idcarid);
		sendCodeButton = (Button) findViewById(R.id.btn_sendcode);
		nextButton = (Button) findViewById(R.id.btn_next);
		ViewUtils.addFormatWatcher(idCardInput, 2,4,nextButton,"idcarid");
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// The number is masked only when it has at least 11 characters; otherwise the label keeps
		// its layout text.
		if(!TextUtils.isEmpty(phone)&&phone.length()>=11){
			phoneNumberText.setText(CommonUtils.formatMaskedNumber(phone,2,true));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_sendcode:
				sendSmsCode(graphCode);
			break;
		case R.id.btn_next:
					// Spaces are removed from the ID number before it is checked and sent.
					idCard =idCardInput.getText().toString().replaceAll(" ", "");
					smsCode = phoneInput.getText().toString();
					// The SMS code is checked first, and && short-circuits, so at most one toast
					// appears per click.
					if(checkNotEmpty(smsCode, "验证码不能为空!") && checkNotEmpty(idCard,"身份证号不能为空!")){
					   verifyIdentity(idCard,smsCode);
					}

			break;
		default:
			break;
		}
	}

	PhoneVerifyDialog graphCodeDialog = null;
	
	/**
	 * Each call builds a new dialog and replaces the earlier reference. The phone it receives is
	 * the displayed, possibly masked, text.
	 */
	public void showGraphCodeDialog() {
		graphCodeDialog = new PhoneVerifyDialog(this, "https://jr.app.example/halo/protected/getGraphCode");
		graphCodeDialog.setPhone(phoneNumberText.getText().toString().trim());
		graphCodeDialog.setListener(new GraphCodeCallback(this));
		graphCodeDialog.show();

	}


	final void sendSmsCode(String graphCode){
		payService.backPassSendCode(true, graphCode, new SendCodeCallback(this));
	}

	private void verifyIdentity(String identity,String smsCode){
		payService.checkIdNoAndVerifyCode(true,identity,smsCode, new VerifyCallback(this));
	}
	/**
	 * Fails only on null or ""; a string of spaces passes. On failure it shows the given prompt as
	 * a short toast.
	 */
	public boolean checkNotEmpty(String value,String promt){
		if(value!=null && !value.equals("")){
			return true;
		}else{
			Toast.makeText(this, promt, Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops pending ticks from changing the button after the activity is gone.
		resendTimer.cancel();
	}

	public class ResendTimer extends CountDownTimer {

		public ResendTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendCodeButton.setClickable(false);
			sendCodeButton.setEnabled(false);
			// Integer division truncates; 45300 ms left shows "45 秒后重发".
			final long seconds = millisUntilFinished / 1000;
			sendCodeButton.setText(seconds + " 秒后重发");
		}

		@Override
		public void onFinish() {
			sendCodeButton.setClickable(true);
			sendCodeButton.setEnabled(true);
			sendCodeButton.setText("重新获取");
		}
	}


}
