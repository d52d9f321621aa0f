/*
 * Debounced click handler on the pay success screen that forwards the clicked view to
 * GushouTicketPaySuccessActivity.viewPossession. It keeps only the binder and activity it is built
 * with.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewPossessionListener extends DebouncingOnClickListener {

  final GushouTicketPaySuccessActivity$$ViewBinder binder;

  final GushouTicketPaySuccessActivity             activity;

  ViewPossessionListener(GushouTicketPaySuccessActivity$$ViewBinder binder,
      GushouTicketPaySuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.viewPossession(view);
  }
}
