/*
 * Builds the province list once the area request returns: the JSON array text is parsed into the
 * activity's areas, and an adapter in mode 1 is bound to the location list view.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.alibaba.fastjson.JSONArray;
import com.ralsarex.finance.adapter.ResAreaAdapter;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.hjb.R;

class ProvinceListCallback extends RequestCallback<String> {
	final ProvinceListActivity activity;

	ProvinceListCallback(ProvinceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// The activity's areas list is replaced here, and the item click listener reads entries
		// from it by position.
		activity.areas = JSONArray.parseArray(response, ResArea.class);
		activity.adapter = new ResAreaAdapter(activity, R.layout.province_city_list_item, activity.areas, 1);
		activity.lv_location.setAdapter(activity.adapter);
	}
}
