/*
 * Binds and clears the pull-to-refresh list field of FinanceFragment. bind looks up the required
 * view by id and casts it into the field, and unbind sets the field back to null.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class FinanceFragment$$ViewBinder<T extends com.ralsarex.finance.fragment.FinanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.ptrlv_selected_finance, "field 'ptrlv_selected_finance'");
    target.ptrlv_selected_finance = finder.castView(view, R.id.ptrlv_selected_finance, "field 'ptrlv_selected_finance'");
  }

  @Override public void unbind(T target) {
    target.ptrlv_selected_finance = null;
  }
}
