/*
 * Parses the city-list response, a JSON array of ResArea, into CityListActivity and binds it to
 * the location list through a new ResAreaAdapter.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.alibaba.fastjson.JSONArray;
import com.ralsarex.finance.adapter.ResAreaAdapter;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.hjb.R;

class CityListCallback extends RequestCallback<String> {

  final CityListActivity activity;

  CityListCallback(CityListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {

    activity.areas = JSONArray.parseArray(t, ResArea.class);
    // Each response replaces both areas and the adapter, so the list shows only the latest reply.
    activity.cityAdapter = new ResAreaAdapter(activity,
        R.layout.province_city_list_item, activity.areas, 2);
    activity.lv_location.setAdapter(activity.cityAdapter);
  }
}
