/*
 * Password login screen for a phone number handed in by the launching intent. The password watcher
 * enables the next button only for a 6 to 16 character password, and the eye icon toggles between
 * plain and hidden entry. The next button sends the phone, the password and, when the verify row
 * is shown, a verify code to FinanceApi.login. requestGraphCode fetches a verify image, while
 * fetchAccountInfo and registerDevice pass follow-up calls to FinanceApi with callbacks holding
 * this activity. The intent's forget flag decides what both the hardware back key and the title
 * back button do.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.format.RequestCounter;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.webview.SingleWebView;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginActivity extends VehicleActivity  implements  TextWatcher
{

	private static final int DEFAULT_SECONDS = 60;

	/** 用户的手机号码 */
	String phoneNumber;

	/** 密码输入框 */
	@Bind(R.id.et_password)
	EditText et_password;

	@Bind(R.id.et_verify_code)
	EditText et_verify_code;

	@Bind(R.id.tv_phonenumber)
	TextView tv_phonenumber;

	@Bind(R.id.btn_next)
	Button btn_next;

	@Bind(R.id.iv_visible)
	ImageView iv_visible;

	@Bind(R.id.tv_forget_pwd)
	TextView tv_forget_pwd;

	@Bind(R.id.btn_title_btn_back_layout)
	RelativeLayout btn_title_btn_back_layout;

	@Bind(R.id.ll_verify)
	LinearLayout ll_verify;

	@Bind(R.id.iv_verify)
	ImageView iv_verify;

	/**
	 * Taken from the intent extra MessageEvent.CODE, -1 when the intent lacks it.
	 */
	int code;
	/**
	 * Read from the intent extra "forgetflag" and defaulted to "0"; only "4", "1", "6" and "2"
	 * trigger the logout paths in onKeyDown and onClick.
	 */
	String forgetFlag;
	/**
	 * Read from the intent extra "type_screen" and set to "1" when missing or empty.
	 */
	String screenType;
	private Handler handler;
	FinanceApi financeService;
	private int seconds = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(R.layout.fi_activity_login);
		setTitle("登录");
		// The verify row starts hidden; onNext only requires a verify code while it is visible.
		ll_verify.setVisibility(View.GONE);
		phoneNumber = getIntent().getStringExtra("phonenum");
		screenType = getIntent().getStringExtra("type_screen");
		if (TextUtils.isEmpty(screenType))
		{
			screenType = "1";
		}
		// Only numbers of at least 11 characters are masked and shown; shorter or missing numbers
		// leave the label as the layout sets it.
		if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11)
			tv_phonenumber.setText(com.ralsarex.finance.format.CommonUtils.formatMaskedNumber(phoneNumber, 1, true));
		forgetFlag = getIntent().getStringExtra("forgetflag");

		if (TextUtils.isEmpty(forgetFlag))
		{
			forgetFlag = "0";
		}

		// The tag holds the toggle state for onPasswordVisible, so starting at "invisible" makes
		// the first tap switch to visible text.
		iv_visible.setTag("invisible");
		financeService = new FinanceApi(this);
		// This activity is the TextWatcher, so afterTextChanged decides after each edit whether
		// the next button is enabled.
		et_password.addTextChangedListener(this);
		authType = getIntent().getStringExtra("type_auth");
		code = getIntent().getIntExtra(MessageEvent.CODE, -1);
		// The binder sets no listener on the back layout, so this registration is what routes its
		// clicks to onClick.
		btn_title_btn_back_layout.setOnClickListener(this);

	}

	@Override
	public void onEvent(MessageEvent event)
	{
		// Both codes close the screen; any other event code is ignored.
		if (event.code == 9517)
		{
			finish();
		} else if (event.code == 9525)
		{
			finish();
		}
	}

	String authType;

	@OnClick(R.id.iv_verify)
	public void oniv_verify(View v)
	{
		requestGraphCode();
	}

	@OnClick(R.id.iv_visible)
	public void onPasswordVisible(View v)
	{
		// The view's tag, not the field's input type, decides the current state, and each branch
		// flips the tag, the input type and the icon together.
		if ("invisible".equals(v.getTag()))
		{
			et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			v.setTag("visible");
			iv_visible.setImageResource(R.drawable.icon_visiable);
		} else
		{
			et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			v.setTag("invisible");
			iv_visible.setImageResource(R.drawable.icon_invisiable);
		}
		// After the input type changes, the cursor is placed at the end of the password, e.g.
		// after "abc123" it sits at position 6.
		int pos = et_password.getEditableText().length();
		if (pos == 0)
			pos = 0;
		et_password.setSelection(pos);
	}

	@OnClick(R.id.tv_forget_pwd)
	public void forgetPassword(View v)
	{
		Intent intent = new Intent(this, FinanceForgetPwdOneActivity.class);
		intent.putExtra("phonenum", phoneNumber);
		startActivity(intent);
	}

	@OnClick(R.id.btn_next)
	public void onNext(View v)
	{
		String phone = phoneNumber;
		String pwd = et_password.getText().toString().trim();
		String verify = et_verify_code.getText().toString().trim();
		// When the verify row is hidden, the verify text is sent as it is, even if it is empty.
		if (ll_verify.getVisibility() == View.VISIBLE && (null == verify || verify.isEmpty()))
		{
			Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
		} else
		{
			// The trimmed password is handed to LoginCallback along with this activity.
			financeService.login(phone, pwd, verify, new LoginCallback(this, pwd));
		}

	}

	final void requestGraphCode()
	{
		Request request = new Request();
		request.setUrl("https://portal.finance-app.example/portal/rest/getGraphCode");
		request.setMethod(4);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("isInputStrem", "true");
		request.setParams(params);
		request.setParser(new LoginVerifyImageParser(this));
		RequestExecutor session = new RequestExecutor(this);
		// Session checking is turned off for this executor, and both the parser and
		// VerifyImageCallback hold this activity.
		session.setCheckSession(false);
		session.execute(request, new VerifyImageCallback(this));
	}

	final void fetchAccountInfo()
	{
		financeService.getFinanceAccount(true, new LoginSuccessCallback(this));
	}

	final void registerDevice()
	{
		// Token and id come from ToastUtil helpers and are sent together in the loginAfter call.
		String deviceToken = ToastUtil.getDeviceToken(this);
		String deviceId = ToastUtil.getDeviceId(this);
		financeService.loginAfter(deviceId, deviceToken, new LoginVerifyCallback(this));
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		String pwd = et_password.getText().toString().trim();
		// The trimmed length decides, e.g. "abc12" (5) keeps the button disabled, "abc123" (6)
		// enables it, and 17 characters disable it again.
		if (pwd.length() >= 6 && pwd.length() <= 16)
		{
			btn_next.setEnabled(true);
		} else
		{
			btn_next.setEnabled(false);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	/** 监听返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		// Only a back key press with a non-empty forget flag is handled here; every other key
		// event goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
				&& !MoneyFormatter.isEmpty(forgetFlag))
		{
			// Flag "4" clears web cookies, the shared web view and the cookie store, sets the
			// status to "3", drops the finance account and resets the request counter, then opens
			// the launcher home screen before finishing every activity.
			if (forgetFlag.equals("4"))
			{
				CookieSyncManager.createInstance(LoginActivity.this);
				SingleWebView.clear();
				CookieManager.getInstance().removeAllCookie();
				com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
				VehicleApp.getInstance().setStatus("3");
				VehicleApp.getInstance().setFinanceAccount(null);
				RequestCounter.reset();
				RequestCounter.clearAll();
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				startActivity(homeIntent);
				VehicleApp.getInstance().finishAllActivities();
			} else if (forgetFlag.equals("1"))
			{
				CookieSyncManager.createInstance(LoginActivity.this);
				SingleWebView.clear();
				CookieManager.getInstance().removeAllCookie();
				com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
				VehicleApp.getInstance().setStatus("3");
				VehicleApp.getInstance().setFinanceAccount(null);
				RequestCounter.reset();
				RequestCounter.clearAll();
				goToMain();
				VehicleApp.getInstance().finishAllActivities();
			} else if (forgetFlag.equals("6"))
			{
				CookieSyncManager.createInstance(LoginActivity.this);
				SingleWebView.clear();
				CookieManager.getInstance().removeAllCookie();
				com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
				VehicleApp.getInstance().setStatus("3");
				VehicleApp.getInstance().setFinanceAccount(null);
				RequestCounter.reset();
				RequestCounter.clearAll();
				goToMain();
				VehicleApp.getInstance().finishAllActivities();
			} else if (forgetFlag.equals("2"))
			{
				CookieSyncManager.createInstance(LoginActivity.this);
				SingleWebView.clear();
				CookieManager.getInstance().removeAllCookie();
				com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
				VehicleApp.getInstance().setStatus("3");
				VehicleApp.getInstance().setFinanceAccount(null);
				RequestCounter.reset();
				RequestCounter.clearAll();
				goToMain();
				VehicleApp.getInstance().finishAllActivities();
			} else
			{
				// Any other flag, including the default "0", keeps normal back handling.
				flag = super.onKeyDown(keyCode, event);
			}

		} else
		{
			flag = super.onKeyDown(keyCode, event);
		}
		// The result is true for the four handled flags and otherwise whatever the superclass
		// returned.
		return flag;
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.btn_title_btn_back_layout:
			// Mirrors onKeyDown for the title back button, except that an unlisted or empty flag
			// just finishes this screen.
			if (!MoneyFormatter.isEmpty(forgetFlag))
			{
				if (forgetFlag.equals("4"))
				{
					CookieSyncManager.createInstance(LoginActivity.this);
					SingleWebView.clear();
					CookieManager.getInstance().removeAllCookie();
					com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
					VehicleApp.getInstance().setStatus("3");
					VehicleApp.getInstance().setFinanceAccount(null);
					RequestCounter.reset();
					RequestCounter.clearAll();
					Intent homeIntent = new Intent(Intent.ACTION_MAIN);
					homeIntent.addCategory(Intent.CATEGORY_HOME);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					startActivity(homeIntent);
					VehicleApp.getInstance().finishAllActivities();
				} else if (forgetFlag.equals("1"))
				{
					CookieSyncManager.createInstance(LoginActivity.this);
					SingleWebView.clear();
					CookieManager.getInstance().removeAllCookie();
					com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
					VehicleApp.getInstance().setStatus("3");
					VehicleApp.getInstance().setFinanceAccount(null);
					RequestCounter.reset();
					RequestCounter.clearAll();
					goToMain();
					VehicleApp.getInstance().finishAllActivities();
				} else if (forgetFlag.equals("6"))
				{
					CookieSyncManager.createInstance(LoginActivity.this);
					SingleWebView.clear();
					CookieManager.getInstance().removeAllCookie();
					com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
					VehicleApp.getInstance().setStatus("3");
					VehicleApp.getInstance().setFinanceAccount(null);
					RequestCounter.reset();
					RequestCounter.clearAll();
					goToMain();
					VehicleApp.getInstance().finishAllActivities();
				} else if (forgetFlag.equals("2"))
				{
					CookieSyncManager.createInstance(LoginActivity.this);
					SingleWebView.clear();
					CookieManager.getInstance().removeAllCookie();
					com.github.jalriro.net.ext.cookie.store.CookieStoreManager.getInstance().clear();
					VehicleApp.getInstance().setStatus("3");
					VehicleApp.getInstance().setFinanceAccount(null);
					RequestCounter.reset();
					RequestCounter.clearAll();
					goToMain();
					VehicleApp.getInstance().finishAllActivities();
				} else
				{
					finish();
				}

			} else
			{
				finish();
			}
			break;
		}
	}

	private void goToMain()
	{
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP brings an existing MainActivity to the front and removes the activities above
		// it in the task; this screen is then finished as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launch(intent);
		finish();

	}
}
