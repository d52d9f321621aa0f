/*
 * Forwards a click from the row that MoreFragment$$ViewBinder attaches it to into
 * MoreFragment.onClick, which picks the action by view id; the DebouncingOnClickListener base
 * decides when doClick runs.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListener extends DebouncingOnClickListener {
  final MoreFragment$$ViewBinder binder;
  final MoreFragment fragment;

  AboutUsClickListener(MoreFragment$$ViewBinder binder, MoreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
             fragment.onClick(p0);
           }
}
