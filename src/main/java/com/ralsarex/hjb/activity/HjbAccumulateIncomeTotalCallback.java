/*
 * Shows the accumulated income total, formatted as money, in the income screen's total view and
 * sets the accumulated-income tip.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbIncomeDto;

class HjbAccumulateIncomeTotalCallback extends HjbAccumulateIncomeActivity.HjbAccumulateIncomeCallback {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeTotalCallback(HjbAccumulateIncomeActivity activity) {
		activity.super();
		this.activity = activity;
	}
	
	@Override
	public void onIncomeLoaded(HjbIncomeDto data) {
		// Null data blanks the view. Otherwise getIncomeTotal goes through Double.valueOf to get
		// the double that formatMoney takes.
		activity.totalView.setText(data == null ? "" : MoneyFormatter.formatMoney(Double.valueOf(data.getIncomeTotal()).doubleValue()));
		activity.totalTipView.setText(activity.getString(R.string.hjb_accumelate_income_tip));
	}
}
