/*
 * Sends a debounced click on the pay success screen to GushouTicketPaySuccessActivity.buy with the
 * clicked view. It calls the success activity's own buy, not the detail screen's.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GushouTicketPayBuyListener extends DebouncingOnClickListener {

  final GushouTicketPaySuccessActivity$$ViewBinder binder;

  final GushouTicketPaySuccessActivity             activity;

  GushouTicketPayBuyListener(GushouTicketPaySuccessActivity$$ViewBinder binder,
      GushouTicketPaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.buy(view);
  }
}
