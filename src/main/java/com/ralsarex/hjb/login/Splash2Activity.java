/*
 * Splash screen that runs SplashRunnable after a short delay, and offers a route to MainActivity
 * and an automatic login with the stored account. autoLogin takes the last LoginAccount returned
 * by the database, decrypts its stored password, logs in with it and reports through the given
 * callback.
 */
package com.ralsarex.hjb.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.login.remote.LoginService;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.List;

/**
 * 闪屏
 * 
 */
public class Splash2Activity extends VehicleActivity {

	private static final long SPLASH_MILLIS = 1000L;

	private static final long LAUNCH_DELAY_MILLIS = 2000L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout();
		// The Handler is created on the main thread, so SplashRunnable runs there after 1000 ms.
		new Handler().postDelayed(new SplashRunnable(this), SPLASH_MILLIS);
	}

	final void launchMain() {
		Intent intent = new Intent(Splash2Activity.this, MainActivity.class);
		// 清空所有的activity,将mainactivity加入栈中;可与onNewIntent配合使用，否则每次点击都会创建新的activity
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launch(intent);
		// The splash finishes right after launching, so it does not stay on the back stack.
		finish();

	}

	private void initLayout() {
		setContentView(R.layout.login_splash);
	}

	protected final void autoLogin(VehicleActivity.VehicleActivityCallback callback,
			boolean isLoading) {
		DatabaseHelper db = VehicleApp.getInstance().getDatabase();
		if (db == null) {
			db = DatabaseHelper
					.create(this, "MARACANA_DB.db", true);
		}
		List list = db.findAll(LoginAccount.class);
		if (list != null && list.size() > 0) {
			final LoginAccount loginAccount = (LoginAccount) list.get(list.size() - 1);
			String srcKey = loginAccount.getPassword();
			String password = null;
			try {
				password = CryptoUtils.decrypt(
						ToastUtil.getEncryptKey(), srcKey);
			} catch (Exception e) {
				// If decryption fails, the password stays null and the login below is still sent
				// with it.
				e.printStackTrace();
			}
			loginAccount.setPassword(password);
			// 自动登录
			LoginService.getInstance().login(loginAccount, this,
					new SplashCallbackWrapper(this, callback), isLoading, null);
		} else if (callback != null) {
			// With no stored account the callback gets onError(null), and if callback is null
			// nothing is reported.
			callback.onError(null);
		}
	}

}
