/*
 * Debounced click handler that passes the clicked view to LoginActivity.onNext. Rapid repeat taps
 * are filtered before doClick runs.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity             activity;

  NextStepListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNext(view);
  }
}
