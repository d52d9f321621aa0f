/*
 * Click handler for a product row's buy button: it reports action 2, its fixed row position and
 * GushouTicketPayActivity to the adapter's ItemActionListener, read at click time.
 */
package com.ralsarex.finance.adapter;

import android.view.View;

import com.ralsarex.finance.activity.GushouTicketPayActivity;

class HistoryTicketPayClickListener implements View.OnClickListener {
	final ProductsAdapter adapter;
	final int position;

	HistoryTicketPayClickListener(ProductsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.itemActionListener.onAction(2, position,
				GushouTicketPayActivity.class);
	}
}
