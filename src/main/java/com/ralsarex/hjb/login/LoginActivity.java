/*
 * Password login screen: it checks the phone number, the password and, when shown, a picture code,
 * then sends a LoginAccount through LoginService. The last login name is kept in the USERNAME_SP
 * preferences; login writes it and restoreUsername reads it back into the field on create. The
 * picture-code row starts hidden, and refreshVerifyImage loads its image. Once the row is visible,
 * both validateInput and login require and send the code. The verify-code login screen is started
 * for a result, and a RESULT_EXIT answer from it finishes this activity too.
 */
package com.ralsarex.hjb.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.User;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.login.remote.LoginService;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.register.RegisterOneActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginActivity extends VehicleActivity {

	/**
	 * This has the same value as VerifyCodeLoginActivity.RESULT_EXIT. onActivityResult finishes
	 * this screen whenever a child returns 100, whatever the request code.
	 */
	public static final int RESULT_EXIT = 100;

	public static final int REQUEST_VERIFY_CODE = 200;

	private static final long loginDelayMillis = 200L;

	EditText usernameEdit;

	EditText passwordEdit;

	private TextView forgetPwdView;

	private TextView verifyCodeLoginView;

	// 效验码
	LinearLayout verifyLayout;

	ImageView verifyImage;

	private EditText verifyCodeEdit;

	private User user;

	Intent intent;

	boolean loginPending = false;

	// 是否是从主页跳转过来的
	boolean fromMain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_login);
		super.initTop();
		setTitle(getString(R.string.login));
		intent = getIntent();
		if (intent != null) {
			// A missing extra yields false. onNewIntent reads the same key again when the activity
			// is brought back with a new intent.
			fromMain = intent.getBooleanExtra("main", false);
		}
		bindViews();
		restoreUsername();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			fromMain = intent.getBooleanExtra("main", false);
		}
	}

	private void bindViews() {
		usernameEdit = (EditText) findViewById(R.id.et_username);
		passwordEdit = (EditText) findViewById(R.id.et_pwd);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
		verifyCodeLoginView = (TextView) findViewById(R.id.tv_verify_code_login);
		forgetPwdView.setOnClickListener(this);
		verifyCodeLoginView.setOnClickListener(this);
		// verifycode
		verifyLayout = (LinearLayout) findViewById(R.id.ll_verify);
		// The row is hidden until needed, so login requests carry no check code unless it has been
		// made visible.
		verifyLayout.setVisibility(View.GONE);
		verifyImage = (ImageView) findViewById(R.id.iv_verify);
		verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
		// Caps the picture code at 6 characters, and further keystrokes are dropped.
		verifyCodeEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				6) });
		verifyImage.setOnClickListener(this);

		ToastUtil.setLinkText(forgetPwdView,
				getString(R.string.forget_password_2));
		ToastUtil.setLinkText(verifyCodeLoginView,
				getString(R.string.verify_code_login));

		usernameEdit.setOnFocusChangeListener(new LoginNameFocusListener(
				this));
		passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(
				this));
	}

	private void restoreUsername() {
		final SharedPreferences preferences = getSharedPreferences(
				"USERNAME_SP", Context.MODE_PRIVATE);
		// Defaults to empty, so the field is blank until a first login attempt has saved a name.
		String loginName = preferences.getString("USERNAME", "");
		usernameEdit.setText(loginName);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.iv_verify:
			refreshVerifyImage();
			break;
		case R.id.btn_cancel:
			onBackPressed();
			break;
		case R.id.btn_login:// 登录
			// The name is trimmed but the password is not, so spaces in a password are kept and
			// checked as typed.
			String username = usernameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			if (validateInput(username, password)) {
				login();
			}
			break;
		case R.id.tv_forget_pwd:// 忘记密码
			MobclickAgent.onEvent(VehicleApp.getInstance(), "LOG_nopassword");
			launch(ForgetPwdOneActivity.class);
			break;
		case R.id.tv_verify_code_login:// 验证码快速登录
			Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
			// Started for a result so onActivityResult can see a RESULT_EXIT coming back from that
			// screen.
			startActivityForResult(intent,
					REQUEST_VERIFY_CODE);
			break;
		case R.id.btn_register:
			MobclickAgent.onEvent(VehicleApp.getInstance(), "LOG_button00");
			launch(RegisterOneActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 打开登录
	 **/
	private void login() {
		Logger.error("新的登录方式 ");
		// 关闭软键盘
		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		// 登陆对象
		final LoginAccount loginAccount = new LoginAccount();
		loginAccount.setLoginName(username);
		loginAccount.setPassword(password);
		// Marks this as a password login. The code login screen sends "true" and puts the SMS code
		// in the password field.
		loginAccount.setIsMsgLog("false");

		if (verifyLayout.getVisibility() == View.VISIBLE) {
			loginAccount.setCheckCode(verifyCodeEdit.getText().toString());
		}

		// 存放用户名
		final SharedPreferences preferences = getSharedPreferences(
				"USERNAME_SP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The name is saved before the request is sent, so it is kept even if the login fails.
		// commit writes it synchronously.
		editor.putString("USERNAME", username);
		editor.commit();

		LoginService.getInstance().login(loginAccount, this,
				new LoginResponseCallback(this, loginAccount), true,
				new LoginDismissListener(this));
	}

	/**
	 * 加载图形验证码，出现的时候复用这个方法
	 */
	final void refreshVerifyImage() {
		Request requestBean = new Request();
		// The app id from ToastUtil.getAppId is appended as a query parameter.
		String URL_LOGIN = "https://portal.example/portal/verifycode?isajax=true&appId="
				+ ToastUtil.getAppId(VehicleApp.getInstance());
		requestBean.setUrl(URL_LOGIN);
		requestBean.setRequestType(4);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("isInputStrem", "true");
		requestBean.setParams(map);
		// LoginDataParser parses the response, and CaptchaResponseHandler receives the result;
		// both are bound to this activity.
		requestBean.setParser(new LoginDataParser(this));
		RequestExecutor loader = new RequestExecutor(this);
		loader.setShowDialog(true);
		loader.execute(requestBean, new CaptchaResponseHandler(this));
	}

	/**
	 * 验证输入项中的用户名和密码是否符合条件
	 */
	private boolean validateInput(String username, String password) {
		// 手机号
		boolean flag = false;
		// Checks run in order and stop at the first failure: empty name, name failing the phone
		// regex, empty password, password failing isValidPassword, then an empty picture code when
		// that row is shown. Failures on the name and the empty-password check also move focus to
		// the field, while an invalid password only shows a toast.
		if (TextUtils.isEmpty(username)) {
			focusField(usernameEdit);
			ToastUtil.showToast(this, getString(R.string.reg_tip_input_phonenum));
		} else if (!ToastUtil.matches(username,
				getString(R.string.reg_regex_phonenum))) {
			focusField(usernameEdit);
			ToastUtil.showToast(this, getString(R.string.reg_tip_phonenum_invalid));
		} else if (TextUtils.isEmpty(password)) {
			focusField(passwordEdit);
			ToastUtil.showToast(this, getString(R.string.tip_password_cannot_empty));
		} else if (!ToastUtil.isValidPassword(password)) {
			ToastUtil.showToast(this, getString(R.string.tip_input_correct_pwd));
		} else if (verifyLayout.getVisibility() == View.VISIBLE) {
			// 如果验证码图片可见，则需要进行验证码校验
			if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
				ToastUtil.showToast(this, getString(R.string.input_check_code));
			} else {
				flag = true;
			}
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 对特定的EditText获取焦点并显示软键盘
	 */
	final void focusField(EditText editText) {
		editText.requestFocus();
		// ShowKeyboardRunnable runs on the view's queue 200 ms after the focus request.
		editText.postDelayed(new ShowKeyboardRunnable(this, editText),
				loginDelayMillis);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_EXIT) {
			// finish is called before the superclass hook runs, and other result codes only reach
			// super.
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
