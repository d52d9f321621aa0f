/*
 * Debounced click handler that passes the clicked view to LoginActivity.oniv_verify. The base
 * class drops repeat taps in quick succession first.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyImageListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity             activity;

  VerifyImageListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.oniv_verify(view);
  }
}
