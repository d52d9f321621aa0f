/*
 * Debounced click handler that passes each click on its bound view, with the clicked view, to
 * TicketDetailActivity.buy.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketBuyClickListener
        extends DebouncingOnClickListener {

    TicketBuyClickListener(TicketDetailActivity$$ViewBinder binder, TicketDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final TicketDetailActivity$$ViewBinder binder;

    final TicketDetailActivity activity;

    @Override
    public final void doClick(View p1) {
        activity.buy(p1);
    }
}
