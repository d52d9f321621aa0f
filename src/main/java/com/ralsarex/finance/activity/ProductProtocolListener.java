/*
 * Debounced click handler that forwards the clicked view to
 * InsuranceDetailActivity.toProductProtocol. It holds only the binder and activity it is given.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductProtocolListener extends DebouncingOnClickListener {
  final InsuranceDetailActivity$$ViewBinder binder;

  final InsuranceDetailActivity             activity;

  ProductProtocolListener(InsuranceDetailActivity$$ViewBinder binder,
      InsuranceDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.toProductProtocol(view);
  }
}
