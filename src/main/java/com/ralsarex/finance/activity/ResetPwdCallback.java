/*
 * Handles the answer to the password-reset request. On success it logs the result, shows the
 * two-minute login tip and closes the reset screen. On failure it logs the error and passes it on
 * to RequestCallback.onError.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

class ResetPwdCallback extends RequestCallback<String> {
	final FinanceForgetPwdTwoActivity activity;

	ResetPwdCallback(FinanceForgetPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		Logger.error("" + result);
		Logger.error("" + result);
		
		ToastUtil.showToast(activity,
				activity.getString(R.string.tip_two_min_login));
		activity.finish();
	}

	@Override
	public void onError(Exception exception) {
		Logger.error("" + exception);
		Logger.error("" + exception);
		Logger.error("" + exception);
		
		// Without this call onFailure would not run; the exception's message has the
		// "code:=:message" form.
		super.onError(exception);
	}

}
