/*
 * Same forwarding as HoldProductButtonClickListener, for a second button. The debounced click
 * reaches onButtonClick with its own view, so onButtonClick must tell the two buttons apart by
 * that view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HoldProductSecondButtonClickListener extends DebouncingOnClickListener {
    final MyHoldProductDetailActivity$$ViewBinder binder;
    final MyHoldProductDetailActivity activity;

    HoldProductSecondButtonClickListener(MyHoldProductDetailActivity$$ViewBinder finder, MyHoldProductDetailActivity activity) {
        this.binder = finder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onButtonClick(view);
    }
}
