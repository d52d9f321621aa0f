/*
 * Wires the R.id.iv_close view of ExchangExplainActivity to its onCloseDialog method. The click
 * goes through ButterKnife's DebouncingOnClickListener, which drops repeat clicks that come in too
 * quickly. unbind has nothing to clear because no field is bound.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.hjb.R;

public class ExchangExplainActivity$$ViewBinder<T extends com.ralsarex.finance.activity.ExchangExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseDialog(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
