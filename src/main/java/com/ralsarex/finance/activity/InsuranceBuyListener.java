/*
 * Debounced click handler that forwards the clicked view to InsuranceDetailActivity.buy. The base
 * class drops repeat clicks that arrive in quick succession.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsuranceBuyListener extends DebouncingOnClickListener {
  final InsuranceDetailActivity$$ViewBinder binder;

  final InsuranceDetailActivity             activity;

  InsuranceBuyListener(InsuranceDetailActivity$$ViewBinder binder, InsuranceDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.buy(view);
  }
}
