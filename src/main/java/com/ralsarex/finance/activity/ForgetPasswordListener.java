/*
 * Forwards a click to LoginActivity.forgetPassword with the clicked view.
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity             activity;

  ForgetPasswordListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.forgetPassword(view);
  }
}
