/*
 * Debounced click handler that forwards each accepted click to
 * MyHoldProductDetailActivity.onButtonClick with the clicked view. That method must tell the
 * buttons apart by the view it receives, and the binder is only held here.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HoldProductButtonClickListener extends DebouncingOnClickListener {

    final MyHoldProductDetailActivity$$ViewBinder binder;

    final MyHoldProductDetailActivity activity;

    HoldProductButtonClickListener(MyHoldProductDetailActivity$$ViewBinder finder, MyHoldProductDetailActivity activity) {
        this.binder = finder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onButtonClick(view);
    }
}
