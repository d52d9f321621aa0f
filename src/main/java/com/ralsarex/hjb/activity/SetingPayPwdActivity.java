/*
 * Two-step screen that sets a first pay password, or resets it, using an SMS verification code.
 * onCreate reads "typepwd", the phone number, and an "str_smscode" extra from which the code is
 * taken. The user enters the password and then confirms it. When firstPwd and confirmPwd match,
 * the password, code and phone go to setHpayPassword or resetHpayPassword, depending on typePwd.
 * It reuses the reset layout, with inputEdit, six digit boxes and a next button.
 */
package com.ralsarex.hjb.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.PasswordErrorDialog;
import com.ralsarex.hjb.widget.PasswordSucceedDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置添加支付密码 / 重置密码
 */
public class SetingPayPwdActivity extends VehicleActivity implements
		View.OnClickListener {

	private EditText inputEdit; // 输入密码框
	Button stepButton; // 下一步
	private TextView msgView; // 提示信息
	private PasswordErrorDialog dialog;
	private PasswordSucceedDialog pwdKeyboard;
	/**
	 * No method of this class assigns either field, so whatever fills them must do so before the
	 * confirm step compares them.
	 */
	String firstPwd; // 第一次输入的密码
	String confirmPwd; // 确认密码

	int step;
	private final int STEP_FIRST = 1;
	private final int STEP_CONFIRM = 2;

	private LinearLayout pwdContainer = null;

	private String smsCode = null; // 短信验证码

	private String typePwd = null;
	private String phone = null; // 用户的手机号码

	RelativeLayout backLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_resetpwd);

		this.typePwd = getIntent().getStringExtra("typepwd");
		this.smsCode = getIntent().getStringExtra("str_smscode");
		// The extra is parsed as JSON and its "verificationCode" value is used; if parsing throws
		// JSONException, smsCode keeps the raw extra.
		try {
			JSONObject mysmscode = new JSONObject(smsCode);
			smsCode = mysmscode.getString("verificationCode");
		} catch (JSONException e) {
		}
		this.phone = getIntent().getStringExtra("phone");
		super.initTop();

		if ("resetpwd".equals(typePwd)) {
			super.setTitle(getString(R.string.getpwd_toast));
		} else if ("setpwd".equals(typePwd)) {
			super.setTitle(getString(R.string.title_paysetting));
		}

		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		pwdContainer = (LinearLayout) findViewById(R.id.ll_inputpwd);
		inputEdit = (EditText) findViewById(R.id.et_rest);
		stepButton = (Button) findViewById(R.id.rest_step);
		msgView = (TextView) findViewById(R.id.reset_msg);

		pwdContainer.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		stepButton.setOnClickListener(this);

		// 添加文本监听
		inputEdit.addTextChangedListener(pwdWatcher);

		this.step = STEP_FIRST;
		refreshStep();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			this.finish();
			break;
		case R.id.rest_step: // 点击下一步
			if ((inputEdit.getText() == null) // 您输入的为空!
					|| ("".equals(inputEdit.getText().toString().trim()))) {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
			} else {
				if (this.step == STEP_FIRST) { // 第一次
					// At the first step the input is only cleared, not compared, and the hint
					// switches to the confirm text.
					this.step = STEP_CONFIRM;
					refreshStep();
					clearInput();
				} else {
					if (confirmPwd.equals(firstPwd)) {

						HashMap<String, String> map = new HashMap<String, String>();
						map.put("payPassword", confirmPwd);
						map.put("verifyCode", smsCode);
						map.put("phone", this.phone);

						// Only "resetpwd" and "setpwd" send a request; any other typePwd leaves
						// the matched password unsent.
						if ("resetpwd".equals(typePwd)) { // 重置支付密码
							submitResetPwd(map);
						} else if ("setpwd".equals(typePwd)) { // 首次设置支付密码
							submitSetPwd(map);
						}
					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		}
	}

	/*
	 * 设置支付密码 接口
	 */
	private void submitSetPwd(HashMap<String, String> map) {
		SetPayPwdRequest setPwdRequest = new SetPayPwdRequest(this, this);
		HjbDateInterface.getInstance().setHpayPassword(setPwdRequest,
				new SetPayPwdResponseHandler(this), map);
	}

	/*
	 * 重置支付密码 接口
	 */
	private void submitResetPwd(HashMap<String, String> map) {
		ResetPayPwdRequest resetPwdRequest = new ResetPayPwdRequest(this, this);
		HjbDateInterface.getInstance().resetHpayPassword(resetPwdRequest,
				new ResetPayPwdResponseHandler(this), map);
	}

	/*
	 * 修改密码步骤
	 */
	private void refreshStep() {
		// Unlike the three-step screen, showHint here leaves the input alone, so onClick clears it
		// separately.
		if (step == STEP_FIRST) {
			showHint(STEP_FIRST);

		} else if (step == STEP_CONFIRM) {
			showHint(STEP_CONFIRM);

		}
	}

	/*
	 * signs:1.第一步，2.第二步
	 */
	private void showHint(int signs) {
		String hint = null;
		switch (signs) {
		case STEP_FIRST:
			// For a typePwd other than these two, hint stays null and the message view shows no
			// text.
			if ("resetpwd".equals(typePwd)) {
				hint = "请设置新的支付密码，用于支付验证";
			} else if ("setpwd".equals(typePwd)) {
				hint = "请设置支付密码，用于支付验证";
			}
			break;
		case STEP_CONFIRM:
			hint = "请确认支付密码，用于支付验证";
			break;
		}
		msgView.setText(hint);

	}

	/*
	 * 清除密码
	 */
	private void clearInput() {
		inputEdit.setText("");

		// Clears the digit boxes at even child indexes 0 to 10, the same layout rule as the
		// three-step screen, and disables the next button.
		for (int i = 0; i < 6; i++) {
			int realIndx = i > 0 ? i * 2 : 0;

			EditText et = (EditText) pwdContainer.getChildAt(realIndx);
			et.setText("");
			stepButton.setEnabled(false);
		}
	}

	/**
	 * Created at construction, before onCreate attaches it to inputEdit.
	 */
	private TextWatcher pwdWatcher = new PayPwdTextWatcher(this);
}
