/*
 * Debounced click handler that hands the clicked view to LoginActivity.onPasswordVisible. All
 * toggling is done by that activity method.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordVisibleListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity             activity;

  PasswordVisibleListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPasswordVisible(view);
  }
}
