/*
 * Forwards a debounced click on the password-management row to MoreFragment.onClick, which opens
 * the password screen after a login check.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PwdManageClickListener extends DebouncingOnClickListener {
  final MoreFragment$$ViewBinder binder;
  final MoreFragment fragment;

  PwdManageClickListener(MoreFragment$$ViewBinder binder, MoreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
             fragment.onClick(p0);
           }
}
