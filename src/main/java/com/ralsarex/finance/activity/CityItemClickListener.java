/*
 * Stores the tapped city in AppConfig's static selection fields, redraws the list and reports
 * RESULT_OK. It then posts a province-and-city-selected event on the default EventBus and closes
 * CityListActivity.
 */
package com.ralsarex.finance.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.config.AppConfig;

import de.greenrobot.event.EventBus;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityListActivity activity;
    
    CityItemClickListener(CityListActivity activity) { this.activity = activity; }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppConfig.selectedSortIndex = position;
        // The area name goes into selectedDistanceName and the area code into selectedSortName.
        // position indexes activity.areas directly, so that list must be in the adapter's order.
        AppConfig.selectedDistanceName = ((ResArea) activity.areas.get(position)).getAreaName();
        AppConfig.selectedSortName = ((ResArea) activity.areas.get(position)).getAreaCode();
        activity.cityAdapter.notifyDataSetChanged();
        activity.setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.FINANCEENTERINFOACTIVITY_SELECT_PROVICEANDCITY, ""));
        activity.finish();
    }
}
