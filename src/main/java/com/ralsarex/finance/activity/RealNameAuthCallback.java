/*
 * Finishes real-name authentication. On success or error, it stores the account in the app
 * singleton, sets the auth status to "0", posts the activity's message code on the event bus and
 * closes the screen.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

class RealNameAuthCallback extends RequestCallback<FinanceAccountDto> {
	final RealNameAuthenticationActivity activity;

	RealNameAuthCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(FinanceAccountDto account) {
		// The account from the reply replaces the stored account before listeners are told, so
		// subscribers to the event read the new account.
		VehicleApp.getInstance().setFinanceAccount(account);
		VehicleApp.getInstance().setAuthStatus("0");

		EventBus.getDefault().post(new MessageEvent(activity.messageCode, ""));
		activity.finish();
	}

	@Override
	public void onError(Exception e) {
		FinanceAccountDto account = VehicleApp.getInstance().getFinanceAccount();
		// On error the stored account, if there is one, is marked with isAuth "true"; a null
		// account is stored back as null.
		if (account != null) {
			account.setIsAuth("true");
		}
		VehicleApp.getInstance().setFinanceAccount(account);
		VehicleApp.getInstance().setAuthStatus("0");

		EventBus.getDefault().post(new MessageEvent(activity.messageCode, ""));
		activity.finish();
	}
}
