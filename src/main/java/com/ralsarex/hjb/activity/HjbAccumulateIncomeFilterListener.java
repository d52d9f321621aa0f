/*
 * Handles picks in the accumulated-income filter popup. A new label is stored in the activity,
 * marked as selected, shown as the title and followed by loadIncome.
 */
package com.ralsarex.hjb.activity;

import android.widget.TextView;

import com.ralsarex.hjb.widget.SelectPopup;

class HjbAccumulateIncomeFilterListener implements SelectPopup.OnItemSelectListener<String> {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeFilterListener(HjbAccumulateIncomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
	}

	@Override
	public void onItemBind(TextView textView, String item) {
		textView.setText(item);
	}

	@Override
	public void onItemSelected(int position, String item) {
		// Re-selecting the current label is ignored, so no duplicate income load is started.
		if (!activity.selectedType.equals(item)) {
			activity.selectedType = item;
			activity.filterPopup.setSelectedIndex(position);
			activity.titleView.setText(activity.selectedType);
			activity.loadIncome();
		}
	}

}
