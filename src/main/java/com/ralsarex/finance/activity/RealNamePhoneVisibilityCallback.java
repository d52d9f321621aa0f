/*
 * Shows or hides the phone row of the authentication screen from the user reply's mobile tag, and
 * fills in the activity's phone number when the row is shown.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbUserBean;

class RealNamePhoneVisibilityCallback extends RequestCallback<HjbUserBean> {
	final RealNameAuthenticationActivity activity;

	RealNamePhoneVisibilityCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HjbUserBean t) {
		// A tag of "0" shows the row; any other value, including null, hides it.
		if ("0".equals(t.getMobileTag())) {
			activity.findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
			activity.et_phone.setText(activity.phoneNumber);
		} else {
			activity.findViewById(R.id.ll_phone).setVisibility(View.GONE);
		}
	}
}
