/*
 * Handles taps in the province list. It records the tapped index and area values in the global
 * AppConfig and redraws the list. It then opens the city list for that area and waits for a
 * result.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.hjb.config.AppConfig;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final ProvinceListActivity activity;

	ProvinceItemClickListener(ProvinceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		AppConfig.currentTabIndex = position;
		AppConfig.currentCityName = activity.areas.get(position).getAreaCode();
		AppConfig.currentCityCode = activity.areas.get(position).getAreaName();
		// The adapter is notified after currentTabIndex changes, so the rows redraw with the new
		// index.
		activity.adapter.notifyDataSetChanged();

		Intent intent = new Intent(activity, CityListActivity.class);
		intent.putExtra("areacode", activity.areas.get(position).getAreaCode());
		// The city screen's result comes back to the activity under request code 100.
		activity.startActivityForResult(intent, 100);
	}
}
