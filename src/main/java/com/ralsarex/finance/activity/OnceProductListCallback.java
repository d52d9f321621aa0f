package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountOnceProductsInfoPage;

class OnceProductListCallback extends o<AccountOnceProductsInfoPage> {
	final MyLcActivity activity;

	OnceProductListCallback(MyLcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(AccountOnceProductsInfoPage response) {
		if (response != null) {
			activity.holdProducts.setOnceProductList(response.getContent());
			MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
			adapter.setProductData(activity.holdProducts);
		}
	}

	@Override
	public void a(Exception e) {
		MyHoldProductAdapter adapter = (MyHoldProductAdapter) activity.possessFragment.getAdapter();
		adapter.setProductData(activity.holdProducts);
	}
}
