/*
 * Binds ProvinceListActivity's lv_location list by resource id, which must be present in the
 * source, and nulls it on unbind.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class ProvinceListActivity$$ViewBinder<T extends ProvinceListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lv_location = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_location, "field 'lv_location'"), R.id.lv_location, "field 'lv_location'");
    }

    @Override
    public void unbind(T target) {
        target.lv_location = null;
    }
}
