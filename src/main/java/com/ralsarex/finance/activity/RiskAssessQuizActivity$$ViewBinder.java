/*
 * Binds the quiz screen's progress bar, question text, back link and answer list to
 * RiskAssessQuizActivity's fields. The back link also gets a RiskAssessQuizPreviousListener built
 * from the target. unbind nulls all four fields.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RiskAssessQuizActivity$$ViewBinder<T extends RiskAssessQuizActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_line, "field 'll_line'");
    target.ll_line = finder.castView(view, R.id.ll_line, "field 'll_line'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'previous'");
    target.tv_previous = finder.castView(view, R.id.tv_previous, "field 'tv_previous'");
    // This has to happen here, while view still holds the back link, because the next lookup
    // reassigns view to the answer list.
    view.setOnClickListener(new RiskAssessQuizPreviousListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_answers, "field 'lv_answers'");
    target.lv_answers = finder.castView(view, R.id.lv_answers, "field 'lv_answers'");
  }

  @Override public void unbind(T target) {
    target.ll_line = null;
    target.tv_question = null;
    target.tv_previous = null;
    target.lv_answers = null;
  }
}
