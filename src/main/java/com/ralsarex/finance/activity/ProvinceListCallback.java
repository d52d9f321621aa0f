package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.github.jalriro.tools.fastjson.JSONArray;
import com.ralsarex.finance.adapter.ResAreaAdapter;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.hjb.R;

class ProvinceListCallback extends o<String> {
	final ProvinceListActivity activity;

	ProvinceListCallback(ProvinceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		activity.areas = JSONArray.b(response, ResArea.class);
		activity.adapter = new ResAreaAdapter(activity, R.layout.province_city_list_item, activity.areas, 1);
		activity.lv_location.setAdapter(activity.adapter);
	}
}
