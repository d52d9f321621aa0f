package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.bean.SurrenderPageInfo;

class SurrenderPageCallback extends o<SurrenderPageInfo> {
	final RefundInsuranceProductActivity activity;

	SurrenderPageCallback(RefundInsuranceProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(SurrenderPageInfo response) {
		if (response != null) {
			activity.showRefundInfo(response);
		} else {
			activity.finish();
		}
	}
}
