/*
 * Stores the finance account from the trading password reply and sets the pay-password label from
 * its flag.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.hjb.VehicleApp;

class TradingPasswordCallback extends RequestCallback<FinanceAccountDto> {
	final PwdMangerActivity activity;

	TradingPasswordCallback(PwdMangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(FinanceAccountDto account) {
		// A null account or null flag is ignored, so the stored account and the label stay
		// unchanged.
		if (account != null && account.getIsTradingPassword() != null) {
			VehicleApp.getInstance().setFinanceAccount(account);
			activity.payMode = account.getIsTradingPassword();
			// Only flags "0" and "1" change the label; any other value leaves the old text.
			if (activity.payMode != null && activity.payMode.equals("0")) {
				activity.tv_pwdpay.setText("未设置");
			} else if (activity.payMode != null && activity.payMode.equals("1")) {
				activity.tv_pwdpay.setText("修改/找回");
			}
		}
	}
}
