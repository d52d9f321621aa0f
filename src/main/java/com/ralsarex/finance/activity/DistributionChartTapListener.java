/*
 * Sends debounced taps on a bound view to the fragment's displayDistributionChart, handing over
 * the view that was tapped.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DistributionChartTapListener extends DebouncingOnClickListener {
	final MyPossesionFragment$$ViewBinder binder;
	final MyPossesionFragment fragment;

	DistributionChartTapListener(MyPossesionFragment$$ViewBinder binder, MyPossesionFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.displayDistributionChart(v);
	}
}
