/*
 * Shows the loaded average income as a rate with a percent sign in the income screen's total view.
 * It then sets the tip text for the seven-day rate.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbIncomeDto;

class HjbAccumulateIncomeAverageRateCallback extends HjbAccumulateIncomeActivity.HjbAccumulateIncomeCallback {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeAverageRateCallback(HjbAccumulateIncomeActivity activity) {
		activity.super();
		this.activity = activity;
	}
	
	@Override
	public void onIncomeLoaded(HjbIncomeDto data) {
		// Null data blanks the total, but the tip on the next line is still replaced.
		activity.totalView.setText(data == null ? "" : MoneyFormatter.formatRate(data.getIncomeAvg().doubleValue()) + "%");
		activity.totalTipView.setText(activity.getString(R.string.hjb_sevenday_incomerate_tip));
	}
}
