/*
 * Debounced click handler that passes each click on its bound view, with the clicked view, to
 * RiskAssessResultActivity.reassess.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultReassessClickListener
        extends DebouncingOnClickListener {

    ResultReassessClickListener(RiskAssessResultActivity$$ViewBinder binder, RiskAssessResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final RiskAssessResultActivity$$ViewBinder binder;

    final RiskAssessResultActivity activity;

    @Override
    public final void doClick(View p1) {
        activity.reassess(p1);
    }
}
