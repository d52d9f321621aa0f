/*
 * Handles picks in the type filter popup of the account-stream screen. A new label is stored in
 * the activity, marked as selected in the popup and shown as the title, and then the list reloads
 * from the start.
 */
package com.ralsarex.hjb.activity;

import android.widget.TextView;

import com.ralsarex.hjb.widget.SelectPopup;

class HjbAccountStreamFilterListener implements SelectPopup.OnItemSelectListener<String> {

	final HjbAccountStreamActivity activity;
	
	HjbAccountStreamFilterListener(HjbAccountStreamActivity activity) {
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
		// Picking the label that is already selected does nothing, so no second reload is started.
		// Otherwise page is reset to -1 before setRefreshing triggers the reload.
		if (!activity.selectedType.equals(item)) {
			activity.selectedType = item;
			activity.filterPopup.setSelectedIndex(position);
			activity.titleView.setText(activity.selectedType);
			activity.page = -1;
			activity.listView.setRefreshing();
		}
	}

}
