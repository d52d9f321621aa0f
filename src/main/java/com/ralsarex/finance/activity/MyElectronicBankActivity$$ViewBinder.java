/*
 * Binds MyElectronicBankActivity's single expandlistview_items field to the view with that ID in
 * source, and clears it again in unbind.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MyElectronicBankActivity$$ViewBinder<T extends com.ralsarex.finance.activity.MyElectronicBankActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent, so the list field is non-null after bind
    // returns normally.
    view = finder.findRequiredView(source, R.id.expandlistview_items, "field 'expandlistview_items'");
    target.expandlistview_items = finder.castView(view, R.id.expandlistview_items, "field 'expandlistview_items'");
  }

  @Override public void unbind(T target) {
    target.expandlistview_items = null;
  }
}
