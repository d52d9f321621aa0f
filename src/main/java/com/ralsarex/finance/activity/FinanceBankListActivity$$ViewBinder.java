/*
 * Binds FinanceBankListActivity's listview_bankitems to the R.id.listview_bankitems view, failing
 * if the layout lacks that id, and nulls the field on unbind.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class FinanceBankListActivity$$ViewBinder<T extends com.ralsarex.finance.activity.FinanceBankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_bankitems, "field 'listview_bankitems'");
    target.listview_bankitems = finder.castView(view, R.id.listview_bankitems, "field 'listview_bankitems'");
  }

  @Override public void unbind(T target) {
    target.listview_bankitems = null;
  }
}
