/*
 * After a password reset succeeds, updates the locally stored account for the activity's phone
 * with the new password encrypted, toasts a tip, and 2000 ms later posts message 1 to the
 * activity's handler; no failure handling is overridden here.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.db.DatabaseHelper;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

class PasswordSaveResponseHandler extends ResponseListener<String> {

	final ForgetPwdTwoActivity activity;
	final String password;

	PasswordSaveResponseHandler(ForgetPwdTwoActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onResponseFinished(Request<String> req,
			HttpResponse<String> res) {
		DatabaseHelper db = VehicleApp.getInstance().getDatabase();
		if (db == null) {
			db = DatabaseHelper.create(activity, "MARACANA_DB.db", true);
		}
		LoginAccount lAccount = new LoginAccount();
		lAccount.setLoginName(activity.phone);
		// If encryption throws, dpwd stays null and the row is updated with a null password.
		String dpwd = null;
		try {
			dpwd = CryptoUtils.encrypt(ToastUtil.getEncryptKey(), password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		lAccount.setPassword(dpwd);
		// 转义单引号，避免拼接条件被篡改
		db.update(lAccount, " loginName = '" + String.valueOf(lAccount.getLoginName()).replace("'", "''") + "'");
		ToastUtil.showToast(activity,
				activity.getString(R.string.tip_two_min_login));
		// The message is posted rather than acted on here, so the next step runs through the
		// handler 2000 ms later.
		activity.handler.sendEmptyMessageDelayed(1, 2000);
	}

}
