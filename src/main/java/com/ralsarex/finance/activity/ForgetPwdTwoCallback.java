package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.framework.log.Logger;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

/**
 * The reply body is only logged; any reply shows the tip_two_min_login text and closes this
 * screen.
 */
class ForgetPwdTwoCallback extends o<String> {
	final FinanceForgetPwdTwoActivity activity;

	ForgetPwdTwoCallback(FinanceForgetPwdTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String result) {
		Logger.e("" + result);
		Logger.e("" + result);
		
		ToastUtil.show(activity,
				activity.getString(R.string.tip_two_min_login));
		activity.finish();
	}

	@Override
	public void a(Exception exception) {
		Logger.e("" + exception);
		Logger.e("" + exception);
		Logger.e("" + exception);
		
		// Failures are only logged here before the parent handler runs.
		super.a(exception);
	}

}
