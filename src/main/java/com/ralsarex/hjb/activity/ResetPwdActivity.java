/*
 * Three-step pay password change: the user enters the old password, then a new one, then the new
 * one again. The step field drives onClick. At the old step, the input is sent to
 * validateHpayPassword. At the new step, it is stored and the screen moves to confirm. At the
 * confirm step, the old and new passwords go to updateHpayPassword only when the two entries
 * match. Replies go to the handler objects passed with each request, and typing is tracked by a
 * ResetPwdTextWatcher on inputEdit.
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

public class ResetPwdActivity extends VehicleActivity implements
		View.OnClickListener {

	private EditText inputEdit;
	Button stepButton;
	private TextView msgView;
	PasswordErrorDialog dialog;
	private PasswordSucceedDialog pwdKeyboard;
	private String oldPwd;// 第一次密码
	private String newPwd;// 第二次密码
	private String confirmPwd;// 第三次密码

	/**
	 * Package-visible; onClick never moves it off STEP_OLD, only from STEP_NEW to STEP_CONFIRM, so
	 * leaving the old step relies on code outside onClick.
	 */
	int step;
	private final int STEP_OLD = 1;
	private final int STEP_NEW = 2;
	private final int STEP_CONFIRM = 3;

	private LinearLayout pwdContainer = null;
	LinearLayout rootLayout = null;
	private RelativeLayout backLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_resetpwd);
		super.initTop();
		super.setTitle(getString(R.string.title_setting));

		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		rootLayout = (LinearLayout) findViewById(R.id.ll_container);
		pwdContainer = (LinearLayout) findViewById(R.id.ll_inputpwd);
		inputEdit = (EditText) findViewById(R.id.et_rest);
		stepButton = (Button) findViewById(R.id.rest_step);
		msgView = (TextView) findViewById(R.id.reset_msg);

		backLayout.setOnClickListener(this);
		pwdContainer.setOnClickListener(this);
		stepButton.setOnClickListener(this);

		// 添加文本监听
		inputEdit.addTextChangedListener(pwdWatcher);

		this.step = STEP_OLD;
		refreshStep();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout: // 返回
			this.finish();
			break;
		case R.id.rest_step: // 点击下一步
			if ((inputEdit.getText() == null)
					|| ("".equals(inputEdit.getText().toString().trim()))) {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
			} else {
				if (this.step == STEP_OLD) {
					// The value is captured here because the refreshStep call after the if block
					// clears the input at this step.
					oldPwd = inputEdit.getText().toString().trim();

					HashMap<String, String> map = new HashMap<String, String>();
					map.put("oldPayPassword", oldPwd);

					submitOldPwd(map);
				} else if (this.step == STEP_NEW) {
					newPwd = inputEdit.getText().toString().trim();
					step = STEP_CONFIRM;
					refreshStep();
					clearInput();
				} else if (this.step == STEP_CONFIRM) {
					confirmPwd = inputEdit.getText().toString().trim();
					// oldPwd from the first step is sent again beside the new password, so it must
					// still be held here.
					if (newPwd.equals(confirmPwd)) {

						HashMap<String, String> map = new HashMap<String, String>();
						map.put("payPassword", newPwd);
						map.put("oldPayPassword", oldPwd);

						submitNewPwd(map);
					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
			// Runs after every next press, including an empty input or a mismatch; at the old and
			// new steps it resets the hint and clears the input.
			refreshStep();
		}
	}

	/*
	 * 修改密码步骤
	 */
	final void refreshStep() {
		if (step == STEP_OLD) {
			showHint(STEP_OLD);

		} else if (step == STEP_NEW) {
			showHint(STEP_NEW);

		} else if (step == STEP_CONFIRM) {

		}
	}

	/**
	 * Keeps the dialog in a field and shows it with a ResetPwdClickListener bound to this
	 * activity.
	 */
	void showDialog(String message) {

		dialog = new PasswordErrorDialog(this, message, new ResetPwdClickListener(this));
		dialog.show();
	}

	/*
	 * signs:1.第一步，2.第二步，3.第三步
	 */
	private void showHint(int signs) {
		String hint = null;
		switch (signs) {
		case STEP_OLD:
			hint = "请输入旧的支付密码";
			break;
		case STEP_NEW:
			hint = "请设置新的支付密码";
			break;
		case STEP_CONFIRM:
			hint = "请再次输入以确认";
			break;
		}
		msgView.setText(hint);

		clearInput();
	}

	/*
	 * 清除密码
	 */
	final void clearInput() {
		inputEdit.setText("");

		// The six digit boxes sit at even child indexes, with i*2 giving 0, 2, 4 up to 10, so each
		// of those children must be an EditText or the cast fails.
		for (int i = 0; i < 6; i++) {
			int realIndx = i > 0 ? i * 2 : 0;

			EditText et = (EditText) pwdContainer.getChildAt(realIndx);
			et.setText("");
			// The next button stays disabled after clearing until something enables it again.
			stepButton.setEnabled(false);
		}
	}

	/*
	 * 第一次输入密码 接口
	 */
	private void submitOldPwd(HashMap<String, String> map) {
		ResetPwdCheckRequest OldPwdRequest = new ResetPwdCheckRequest(this,
				this);
		HjbDateInterface.getInstance().validateHpayPassword(OldPwdRequest,
				new ResetPwdCheckResponseHandler(this), map);
	}

	/*
	 * 第二次输入密码 接口
	 */
	private void submitNewPwd(HashMap<String, String> map) {
		ResetPwdModifyRequest resetRequest = new ResetPwdModifyRequest(this,
				this);
		HjbDateInterface.getInstance().updateHpayPassword(resetRequest,
				new ResetPwdModifyResponseHandler(this), map);
	}

	private TextWatcher pwdWatcher = new ResetPwdTextWatcher(this);
}
