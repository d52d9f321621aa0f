/*
 * Loads the surrender page: a non-null reply is shown, and a null reply closes the screen.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.SurrenderPageInfo;

class SurrenderPageCallback extends RequestCallback<SurrenderPageInfo> {
	final RefundInsuranceProductActivity activity;

	SurrenderPageCallback(RefundInsuranceProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(SurrenderPageInfo response) {
		if (response != null) {
			activity.showRefundInfo(response);
		} else {
			activity.finish();
		}
	}
}
