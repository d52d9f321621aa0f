/*
 * Forwards a click on the pay-success screen to its buy handler. DebouncingOnClickListener filters
 * out rapid repeated clicks before doClick runs.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySuccessBuyClickListener extends DebouncingOnClickListener {
  final FinancePaySuccessActivity$$ViewBinder binder;
  final FinancePaySuccessActivity activity;

  PaySuccessBuyClickListener(FinancePaySuccessActivity$$ViewBinder binder, FinancePaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.buy(view);
  }
}
