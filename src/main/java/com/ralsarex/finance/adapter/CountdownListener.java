/*
 * Reacts to a product row's countdown reaching zero. It toasts that buying has started, shows a
 * clickable buy layout in place of the countdown, relabels the button, and sets status 1 on the
 * adapter's currentProduct.
 */
package com.ralsarex.finance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.finance.widget.CustomDigitalClock;
import com.ralsarex.hjb.pub.util.ToastUtil;

class CountdownListener implements CustomDigitalClock.ClockListener {
	final ProductsAdapter adapter;
	final CustomDigitalClock clock;
	final LinearLayout layoutBuy;
	final LinearLayout layoutCountdown;
	final TextView textBuy;

	CountdownListener(ProductsAdapter adapter, CustomDigitalClock clock,
			LinearLayout layoutBuy, LinearLayout layoutCountdown,
			TextView textBuy) {
		this.adapter = adapter;
		this.clock = clock;
		this.layoutBuy = layoutBuy;
		this.layoutCountdown = layoutCountdown;
		this.textBuy = textBuy;
	}

	/**
	 * Ticks need no work; only the finish changes the row.
	 */
	@Override
	public void onTick() {
	}

	@Override
	public void onFinish() {
		ToastUtil.showToast(clock.getContext(), "抢购开始");
		layoutBuy.setVisibility(View.VISIBLE);
		layoutBuy.setClickable(true);
		layoutCountdown.setVisibility(View.GONE);
		textBuy.setText("立即购买");
		adapter.currentProduct.setStatus("1");
	}
}
