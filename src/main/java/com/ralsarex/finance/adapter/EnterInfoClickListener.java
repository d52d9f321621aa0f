/*
 * Click handler for a product row's buy button: it reports action 0, its fixed row position and
 * FinanceEnterInfoActivity to the adapter's ItemActionListener, read at click time.
 */
package com.ralsarex.finance.adapter;

import android.view.View;

import com.ralsarex.finance.activity.FinanceEnterInfoActivity;

class EnterInfoClickListener implements View.OnClickListener {
	final ProductsAdapter adapter;
	final int position;

	EnterInfoClickListener(ProductsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.itemActionListener.onAction(0, position,
				FinanceEnterInfoActivity.class);
	}
}
