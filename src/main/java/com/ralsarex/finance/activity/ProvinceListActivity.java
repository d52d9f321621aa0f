/*
 * Lists provinces to choose from: onCreate asks the server for them through ProvinceListCallback
 * and sends row taps to ProvinceItemClickListener. A result with request code 100 and RESULT_OK
 * also finishes this list, so a completed choice closes both screens.
 */
package com.ralsarex.finance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.ResAreaAdapter;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.config.AppConfig;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListActivity extends VehicleActivity{

    @Bind(R.id.lv_location)
    ListView lv_location;

    List<ResArea> areas = new ArrayList<ResArea>();
    ResAreaAdapter adapter;

    private FinanceApi financeRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.province_city_list);
        AppConfig.currentTabIndex=-1;
        financeRequester = new FinanceApi(this);
        financeRequester.getProvinces(new ProvinceListCallback(ProvinceListActivity.this));

        lv_location.setOnItemClickListener(new ProvinceItemClickListener(ProvinceListActivity.this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, keeps the list open for another choice.
        if (requestCode==100&& Activity.RESULT_OK==resultCode){
            finish();
        }
    }
}
