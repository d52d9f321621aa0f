/*
 * Debounced click handler that passes each click on its bound view, with the clicked view, to
 * RiskAssessmentActivity.assess.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AssessClickListener
        extends DebouncingOnClickListener {

    AssessClickListener(RiskAssessmentActivity$$ViewBinder binder, RiskAssessmentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final RiskAssessmentActivity$$ViewBinder binder;

    final RiskAssessmentActivity activity;

    @Override
    public final void doClick(View p1) {
        activity.assess(p1);
    }
}
