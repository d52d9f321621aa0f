/*
 * Lists the child areas of the area code passed in the areacode extra so the user can pick a city.
 * onCreate sets the layout, resets AppConfig.selectedSortIndex to -1, requests the children from
 * FinanceApi with a CityListCallback, and hands list item clicks to a CityItemClickListener.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.ResAreaAdapter;
import com.ralsarex.finance.bean.ResArea;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区
 */
public class CityListActivity extends VehicleActivity {
    @Bind(R.id.lv_location)
    ListView lv_location;
    List<ResArea> areas =new ArrayList<>();
    ResAreaAdapter cityAdapter;
    private String areaCode;
    private FinanceApi financeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.province_city_list);
        AppConfig.selectedSortIndex= -1;
        setTitle("选择市");
        Intent intent = getIntent();
        // areaCode is null when the starting intent has no areacode extra, and it is passed to
        // getAreaChildren as is.
        areaCode = intent.getStringExtra("areacode");
        financeApi = new FinanceApi(this);
        financeApi.getAreaChildren(areaCode, new CityListCallback(this));
        lv_location.setOnItemClickListener(new CityItemClickListener(this));
    }
}
