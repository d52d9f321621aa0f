/*
 * Binds FinanceBankCardListActivity's lv_card list to the R.id.lv_card view, failing if the layout
 * lacks that id, and nulls the field on unbind so the view is not kept.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class FinanceBankCardListActivity$$ViewBinder<T extends com.ralsarex.finance.activity.FinanceBankCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_card, "field 'lv_card'");
    target.lv_card = finder.castView(view, R.id.lv_card, "field 'lv_card'");
  }

  @Override public void unbind(T target) {
    target.lv_card = null;
  }
}
