/*
 * Fills the income screen's total view with the average income, formatted by formatUnitIncome. It
 * then sets the tip text for income per ten thousand.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbIncomeDto;

class HjbAccumulateIncomeTenThousandCallback extends HjbAccumulateIncomeActivity.HjbAccumulateIncomeCallback {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeTenThousandCallback(HjbAccumulateIncomeActivity activity) {
		activity.super();
		this.activity = activity;
	}
	
	@Override
	public void onIncomeLoaded(HjbIncomeDto data) {
		// With null data the total becomes an empty string, while the tip is still set.
		activity.totalView.setText(data == null ? "" : MoneyFormatter.formatUnitIncome(data.getIncomeAvg().doubleValue()));
		activity.totalTipView.setText(activity.getString(R.string.hjb_tenthousand_income_tip));
	}
}
