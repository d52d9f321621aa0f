/*
 * Butterknife click listener that forwards each debounced click to ChoicenessFragment.onBuy.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoicenessBuyClickListener extends DebouncingOnClickListener {
    /**
     * Stored but not read; doClick uses only the fragment.
     */
    final ChoicenessFragment$$ViewBinder binder;
    final ChoicenessFragment fragment;

    ChoicenessBuyClickListener(ChoicenessFragment$$ViewBinder binder, ChoicenessFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBuy(view);
    }
}
