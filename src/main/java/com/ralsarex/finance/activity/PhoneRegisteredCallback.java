/*
 * Runs after the phone registration check and chooses the next screen. First it reads the locally
 * stored lock settings for the typed number and adjusts the screen type and forget flag. It then
 * starts the login screen for registered numbers and the login-and-register screen for all others.
 * It passes along the adjusted values as extras.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.PhoneIsRegister;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.bean.MessageEvent;

class PhoneRegisteredCallback extends RequestCallback<PhoneIsRegister> {
	final PhoneNumInputActivity activity;

	PhoneRegisteredCallback(PhoneNumInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PhoneIsRegister t) {
		// The key drops every space from the typed text, so input "12 34" looks up "userName1234".
		String key = "userName" + activity.et_phonenum.getText().toString().trim().replaceAll(" ", "").trim();
		// No stored lock settings for this user: switch the screen type
		try {
			activity.userLock = JSON.parseObject(PrefsStore.getString(key), UserLockBean.class);
			if (activity.userLock == null) {
				activity.screenType = "1";
			}
		} catch (Exception e) {
			// A parse failure is treated the same as missing settings.
			activity.screenType = "1";
		}
		// A forget flag of "2" becomes "6" only when no lock settings were found; this has to
		// happen before the flag is put in the intent.
		if (!MoneyFormatter.isEmpty(activity.forgetFlag)) {
			if (activity.forgetFlag.equals("2")) {
				if (activity.userLock == null) {
					activity.forgetFlag = "6";
				}
			}
		}
		Intent intent = new Intent();
		// Only the exact string "true" counts as registered; null or any other value goes to the
		// register screen.
		if ("true".equals(t.getPhoneisRegistered()))
			intent.setClass(activity, LoginActivity.class);
		else
			intent.setClass(activity, LoginAndRegisterActivity.class);

		// The phone extra is taken from the activity's phoneNumber field, not from the edited text
		// used for the key.
		intent.putExtra("phonenum", activity.phoneNumber);
		intent.putExtra("type_auth", activity.authType);
		intent.putExtra("type_screen", activity.screenType);
		intent.putExtra("forgetflag", activity.forgetFlag);
		intent.putExtra(MessageEvent.CODE, activity.eventCode);
		activity.startActivity(intent);
	}
}
