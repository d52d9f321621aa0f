/*
 * Binds the three summary views and the tab layout of the finance list screen onto the activity's
 * fields, then nulls them again in unbind. Each id is looked up with findRequiredView, which fails
 * naming the field if the view is missing, and is then cast to the field's type. No listeners are
 * attached here.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.finance.widget.CustomTabLayout;
import com.ralsarex.hjb.R;

public class MyLcActivity$$ViewBinder<T extends MyLcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_possession, "field 'tv_total_possession'");
    target.tv_total_possession = finder.castView(view, R.id.tv_total_possession, "field 'tv_total_possession'");
    view = finder.findRequiredView(source, R.id.tv_last_income, "field 'tv_last_income'");
    target.tv_last_income = finder.castView(view, R.id.tv_last_income, "field 'tv_last_income'");
    view = finder.findRequiredView(source, R.id.tv_total_income, "field 'tv_total_income'");
    target.tv_total_income = finder.castView(view, R.id.tv_total_income, "field 'tv_total_income'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
  }

  /**
   * Clears the fields in the same order as bind; the activity must not use them after this call.
   */
  @Override public void unbind(T target) {
    target.tv_total_possession = null;
    target.tv_last_income = null;
    target.tv_total_income = null;
    target.tab_layout = null;
  }
}
