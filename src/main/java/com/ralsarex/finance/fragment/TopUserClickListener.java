/*
 * Relays each click that passes the debouncing base class to MoreFragment.onClick, together with
 * the view that was clicked.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopUserClickListener extends DebouncingOnClickListener {
    final MoreFragment$$ViewBinder binder;
    final MoreFragment fragment;

    /**
     * Both references are set once; the stored fragment receives every click.
     */
    TopUserClickListener(MoreFragment$$ViewBinder binder, MoreFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
