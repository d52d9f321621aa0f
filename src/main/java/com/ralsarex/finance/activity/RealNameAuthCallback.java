package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.c;

class RealNameAuthCallback extends o<FinanceAccountDto> {
	final RealNameAuthenticationActivity activity;

	RealNameAuthCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(FinanceAccountDto account) {
		VehicleApp.getInstance().setFinanceAccount(account);
		VehicleApp.getInstance().setAuthStatus("0");

		c.a().e(new MessageEvent(activity.messageCode, ""));
		activity.finish();
	}

	@Override
	public void a(Exception e) {
		FinanceAccountDto account = VehicleApp.getInstance().getFinanceAccount();
		if (account != null) {
			account.setIsAuth("true");
		}
		VehicleApp.getInstance().setFinanceAccount(account);
		VehicleApp.getInstance().setAuthStatus("0");

		c.a().e(new MessageEvent(activity.messageCode, ""));
		activity.finish();
	}
}
