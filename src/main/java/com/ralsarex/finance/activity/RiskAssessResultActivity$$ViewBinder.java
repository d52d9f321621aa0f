/*
 * Wires RiskAssessResultActivity's type label, reassess link and complete button to the layout.
 * The link and the button each get a listener object built from the target; the descriptions name
 * them as the reassess and complete methods. unbind nulls all three fields.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RiskAssessResultActivity$$ViewBinder<T extends RiskAssessResultActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_reassess, "field 'tv_reassess' and method 'reassess'");
        target.tv_reassess = finder.castView(view, R.id.tv_reassess, "field 'tv_reassess'");
        // This is attached before view is reassigned to the complete button below.
        view.setOnClickListener(new ResultReassessClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'complete'");
        target.btn_complete = finder.castView(view, R.id.btn_complete, "field 'btn_complete'");
        view.setOnClickListener(new ResultCompleteClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tv_type = null;
        target.tv_reassess = null;
        target.btn_complete = null;
    }
}
