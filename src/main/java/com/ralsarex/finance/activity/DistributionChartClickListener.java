/*
 * Forwards debounced clicks from a view bound by the view binder to the fragment's
 * displayDistributionChart, passing along the clicked view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DistributionChartClickListener extends DebouncingOnClickListener {
	final MyPossesionFragment$$ViewBinder binder;
	final MyPossesionFragment fragment;

	DistributionChartClickListener(MyPossesionFragment$$ViewBinder binder, MyPossesionFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.displayDistributionChart(v);
	}
}
