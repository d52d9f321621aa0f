/*
 * Passes each click that survives the base class's debouncing on to MoreFragment.onClick with the
 * clicked view.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TelClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    TelClickListener(MoreFragment$$ViewBinder binder, MoreFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * The base class calls this only for clicks it has not debounced away.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
