/*
 * Handles the reply for held products and stores its content in the activity's shared holdProducts
 * holder, which also carries the once-held list. On success or error, the whole holder is pushed
 * to the fragment's adapter.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountHoldProductsInfoPage;

class HoldProductListCallback extends RequestCallback<AccountHoldProductsInfoPage> {
	final MyLcActivity activity;

	HoldProductListCallback(MyLcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(AccountHoldProductsInfoPage response) {
		// A null page leaves the holder and the adapter unchanged.
		if (response != null) {
			activity.holdProducts.setHoldProductList(response.getContent());
			// The cast requires the fragment's adapter to be a MyHoldProductAdapter.
			MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
			adapter.setProductData(activity.holdProducts);
		}
	}

	@Override
	public void onError(Exception e) {
		// On error the holder is pushed unchanged, so whatever the other list request stored still
		// appears.
		MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
		adapter.setProductData(activity.holdProducts);
	}
}
