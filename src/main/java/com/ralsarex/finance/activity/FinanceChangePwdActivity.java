/*
 * Leads the user through changing the payment password in three steps held in step: enter the old
 * one, enter a new one, then repeat it. Each next-button click reads the trimmed input. Depending
 * on step, it sends the old password to checkOldPass, stores the first new password, or compares
 * the two and sends the new one with token to setTradingPass. showStep sets the prompt for the
 * current step and clears every input.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.PasswordErrorDialog;
import com.ralsarex.hjb.widget.PasswordSucceedDialog;

import java.util.HashMap;

public class FinanceChangePwdActivity extends VehicleActivity implements View.OnClickListener {
	private static final String TAG = "FinanceResetPwdActivity";
	Button nextButton;
	int step;
	private FinanceApi financeApi;
	private final int STEP_OLD = 1;
	private final int STEP_NEW = 2;
	private final int STEP_CONFIRM = 3;
	private EditText inputEdit;
	private LinearLayout inputLayout = null;
	private LinearLayout container = null;
	private RelativeLayout backLayout = null;
	PasswordErrorDialog dialog;
    private PasswordSucceedDialog loadingDialog;
	private TextView messageView;
	private String oldPassword;
	private String firstPassword;
	private String confirmPassword;
	/**
	 * The watcher is built during field initialisation, before onCreate, and is attached to
	 * inputEdit there.
	 */
	private TextWatcher watcher = new PwdInputWatcher(this);
	String token = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_resetpwd);
		super.initTop();
		super.setTitle("修改支付密码");

		//初始化Api
		financeApi = new FinanceApi(this);

		backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		container = (LinearLayout) findViewById(R.id.ll_container);
		inputLayout = (LinearLayout) findViewById(R.id.ll_inputpwd);
		inputEdit = (EditText) findViewById(R.id.et_rest);
		nextButton = (Button) findViewById(R.id.rest_step);
		messageView = (TextView) findViewById(R.id.reset_msg);
		backLayout.setOnClickListener(this);
		inputLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		inputEdit.addTextChangedListener(watcher);

		//第一步：输入旧密码
		step = STEP_OLD;
		showStep();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.rest_step:
			// Empty or all-space input only shows a toast and leaves step unchanged; showStep
			// below still runs and clears the inputs.
			if (inputEdit.getText() == null || "".equals(inputEdit.getText().toString().trim())) {
				Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
			} else {
				//第一步：验证旧密码
				if (step == STEP_OLD) {
					//获取旧密码
					oldPassword = inputEdit.getText().toString().trim();
					//验证旧密码
					verifyOldPassword(oldPassword);

				} else if (step == STEP_NEW) {
					firstPassword = inputEdit.getText().toString().trim();
					step = STEP_CONFIRM;
					showStep();
					//清除上次输入
					resetInputs();
				} else if (step == STEP_CONFIRM) {
					confirmPassword = inputEdit.getText().toString().trim();

					// On a mismatch step stays STEP_CONFIRM and firstPassword is kept, so only the
					// confirmation must be retyped.
					if (firstPassword.equals(confirmPassword)) {
						//提交新密码
						HashMap<String,String> params = new HashMap<>();
						params.put("newPass",confirmPassword);
						params.put("token",token);
						params.put("setPassType","1");
						submitNewPassword(params);

					} else {
						Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Runs after every next-button click, valid or not, so the prompt is refreshed and all
			// inputs are cleared each time.
			showStep();
		}
	}

	/**
	 * 步骤信息变化
	 */
	final void showStep() {
			// A step outside 1 to 3 leaves both the prompt and the inputs unchanged.
			if (step == STEP_OLD) {
				showStepMessage(STEP_OLD);
			} else if (step == STEP_NEW) {
				showStepMessage(STEP_NEW);
			} else if (step == STEP_CONFIRM) {
				showStepMessage(STEP_CONFIRM);
			}
	}
	/**
	 * 显示对话框
	 */
	void showDialog(String msg){
		// Each call builds a new dialog and overwrites the field without dismissing an earlier
		// one.
		dialog = new PasswordErrorDialog(this,msg,new PwdChangeClickListener(this));
		dialog.show();
	}
	/**
	 * 步骤信息变化
	 */
	private void showStepMessage(int step) {
		String msg = null;
		switch (step) {
		case STEP_OLD:
			msg = "请输入旧的支付密码";
			break;
		case STEP_NEW:
			msg = "请设置新的支付密码";
			break;
		case STEP_CONFIRM:
			msg = "请再次输入以确认";
			break;
		}
		messageView.setText(msg);
		resetInputs();
	}


	/**
	 * 清空输入框更新UI
	 */
	final void resetInputs() {
		inputEdit.setText("");
		// The six digit boxes are children 0, 2, 4, 6, 8 and 10 of inputLayout, and every
		// odd-index child is skipped; each one must be an EditText or the cast throws.
		for (int i = 0; i < 6; i++) {
			int index = i > 0 ? i * 2 : 0;
			EditText ps = (EditText) inputLayout.getChildAt(index);
			ps.setText("");
			// The next button is disabled on every reset, and nothing in this class enables it
			// again.
			nextButton.setEnabled(false);
		}
	}



	/**
	 * 验证旧密码
	 */
	private void verifyOldPassword(String oldPassword) {
		// The check result comes back later in PwdChangeCallback; step is still STEP_OLD when this
		// returns.
		financeApi.checkOldPass(true,oldPassword,new PwdChangeCallback(this));
	}
	/**
	 * 提交新密码
	 */
	private void submitNewPassword(HashMap<String, String> params) {
		String newPass = params.get("newPass");
		String token = params.get("token");
		String setPassType = params.get("setPassType");

		// token is whatever the field held when the click ran, which is null unless other code set
		// it.
		financeApi.setTradingPass(true,newPass,token,setPassType,new PwdChangeResultCallback(this));

	}
}
