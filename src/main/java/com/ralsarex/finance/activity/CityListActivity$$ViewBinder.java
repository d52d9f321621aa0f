/*
 * Binds CityListActivity's lv_location list to the R.id.lv_location view, failing if the layout
 * lacks that id, and nulls the field on unbind so the view is no longer referenced.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class CityListActivity$$ViewBinder<T extends com.ralsarex.finance.activity.CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_location, "field 'lv_location'");
    target.lv_location = finder.castView(view, R.id.lv_location, "field 'lv_location'");
  }

  @Override public void unbind(T target) {
    target.lv_location = null;
  }
}
