/*
 * Turns a page selection in the distribution pager into a chart type string and asks the activity
 * to refresh the distribution for it.
 */
package com.ralsarex.finance.activity;

import android.support.v4.view.ViewPager;

class PossessionPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyPossessionDistributionActivity activity;

	PossessionPageChangeListener(MyPossessionDistributionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pages repeat in a cycle; a remainder of 0 stands for the last type (3)
		int i = position % activity.adapter.getRealCount();
		// With a real count of 3, position 4 gives remainder 1, which becomes type "301".
		int chartType = i == 0 ? 3 : i;
		// The type code is chartType times 301, so chart type 3 becomes "903".
		String type = String.valueOf(chartType + chartType * 300);
		activity.refreshDistribution(type);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
