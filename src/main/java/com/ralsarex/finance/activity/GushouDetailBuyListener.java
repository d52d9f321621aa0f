/*
 * Debounced click handler that passes the clicked view to GushouDetailActivity.buy, so repeat taps
 * in quick succession reach buy only once.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GushouDetailBuyListener extends DebouncingOnClickListener {

  final GushouDetailActivity$$ViewBinder binder;

  final GushouDetailActivity             activity;

  GushouDetailBuyListener(GushouDetailActivity$$ViewBinder binder, GushouDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.buy(view);
  }
}
