/*
 * Debounced click handler bound to a view of ExchangExplainActivity. Each accepted click goes to
 * the activity's onCloseDialog with the clicked view, and rapid repeat clicks are ignored by the
 * butterknife debouncer.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeExplainCloseClickListener extends DebouncingOnClickListener {
    final ExchangExplainActivity$$ViewBinder binder;
    final ExchangExplainActivity activity;

    ExchangeExplainCloseClickListener(ExchangExplainActivity$$ViewBinder finder, ExchangExplainActivity activity) {
        this.binder = finder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCloseDialog(view);
    }
}
