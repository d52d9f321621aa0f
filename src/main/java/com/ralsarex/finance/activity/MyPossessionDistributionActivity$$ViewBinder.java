/*
 * Binds MyPossessionDistributionActivity's pager and two attribute lists to views found by
 * resource id in the given source, and clears them on unbind. Each lookup is required and cast to
 * the field's type, and the description string names the field in any error.
 */
package com.ralsarex.finance.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.hjb.R;

public class MyPossessionDistributionActivity$$ViewBinder<T extends MyPossessionDistributionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.vp_chart = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_chart, "field 'vp_chart'"), R.id.vp_chart, "field 'vp_chart'");
        target.flv_tiyanjin = (FramedAttributeListView) finder.castView((View) finder.findRequiredView(source, R.id.flv_tiyanjin, "field 'flv_tiyanjin'"), R.id.flv_tiyanjin, "field 'flv_tiyanjin'");
        target.flv_product_distribution = (FramedAttributeListView) finder.castView((View) finder.findRequiredView(source, R.id.flv_product_distribution, "field 'flv_product_distribution'"), R.id.flv_product_distribution, "field 'flv_product_distribution'");
    }

    /**
     * Nulls every bound field so the activity keeps no view references after unbinding; the fields
     * must be bound again before they are used.
     */
    @Override
    public void unbind(T target) {
        target.vp_chart = null;
        target.flv_tiyanjin = null;
        target.flv_product_distribution = null;
    }
}
