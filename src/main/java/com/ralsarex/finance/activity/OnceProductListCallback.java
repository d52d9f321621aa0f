/*
 * Handles the reply for once-held products and stores its content in the activity's shared
 * holdProducts holder next to the held-product list. On success or error, the full holder is
 * pushed to the fragment's adapter.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountOnceProductsInfoPage;

class OnceProductListCallback extends RequestCallback<AccountOnceProductsInfoPage> {
	final MyLcActivity activity;

	OnceProductListCallback(MyLcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(AccountOnceProductsInfoPage response) {
		// A null page leaves the stored list and the adapter unchanged.
		if (response != null) {
			activity.holdProducts.setOnceProductList(response.getContent());
			MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
			adapter.setProductData(activity.holdProducts);
		}
	}

	@Override
	public void onError(Exception e) {
		// On error the holder is pushed as it is, so the held-product list from the other request
		// still shows.
		MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
		adapter.setProductData(activity.holdProducts);
	}
}
