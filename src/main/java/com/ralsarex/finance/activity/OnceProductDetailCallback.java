/*
 * Takes the detail reply for a once-held product, records its product id as the activity's orderId
 * and picks a display method by the product type string.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.AccountOnceProductsDetailInfo;

class OnceProductDetailCallback extends RequestCallback<AccountOnceProductsDetailInfo> {
	final MyOnceHoldProductDetailActivity activity;

	OnceProductDetailCallback(MyOnceHoldProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(AccountOnceProductsDetailInfo response) {
		if (response != null) {
			// orderId is set before the switch, so it is updated even when the type matches no
			// case.
			activity.orderId = response.getProductId();
			// Only the type strings "0", "1" and "2" change the screen; any other value shows
			// nothing new.
			switch (response.getProductType()) {
				case "0":
					activity.showRedeemInfo(response);
					break;
				case "1":
					activity.showProductInfo(response);
					break;
				case "2":
					activity.showProductRedeemInfo(response);
					break;
			}
		}
	}
}
