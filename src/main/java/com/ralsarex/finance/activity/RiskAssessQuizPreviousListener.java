/*
 * Debounced click handler that passes each click on its bound view, with the clicked view, to
 * RiskAssessQuizActivity.previous.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RiskAssessQuizPreviousListener
        extends DebouncingOnClickListener {

    RiskAssessQuizPreviousListener(RiskAssessQuizActivity$$ViewBinder binder, RiskAssessQuizActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final RiskAssessQuizActivity$$ViewBinder binder;

    final RiskAssessQuizActivity activity;

    @Override
    public final void doClick(View p1) {
        activity.previous(p1);
    }
}
