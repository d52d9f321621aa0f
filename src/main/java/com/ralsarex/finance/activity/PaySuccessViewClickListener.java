/*
 * Built by the generated view binder for one pay-success screen. Each tap that passes the debounce
 * calls viewPossession with the tapped view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that forwards taps to viewPossession on the pay-success screen.
 */
class PaySuccessViewClickListener extends DebouncingOnClickListener {
  final FinancePaySuccessActivity$$ViewBinder binder;
  final FinancePaySuccessActivity activity;

  PaySuccessViewClickListener(FinancePaySuccessActivity$$ViewBinder binder,
      FinancePaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewPossession(view);
  }
}
