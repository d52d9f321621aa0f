/*
 * Binds the four text lines and the action button of RiskAssessmentActivity to their layout views,
 * looking up each id as required, casting it and assigning it. The button also gets an
 * AssessClickListener built from the target. unbind nulls all five fields.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RiskAssessmentActivity$$ViewBinder<T extends RiskAssessmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the same local view, so every field is cast and assigned before the next
    // lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'tv_line1'");
    target.tv_line1 = finder.castView(view, R.id.tv_line1, "field 'tv_line1'");
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tv_line2'");
    target.tv_line2 = finder.castView(view, R.id.tv_line2, "field 'tv_line2'");
    view = finder.findRequiredView(source, R.id.tv_line3, "field 'tv_line3'");
    target.tv_line3 = finder.castView(view, R.id.tv_line3, "field 'tv_line3'");
    view = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tv_bottom_line'");
    target.tv_bottom_line = finder.castView(view, R.id.tv_bottom_line, "field 'tv_bottom_line'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'assess'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    // This must run while view is still the button, since this is the last lookup.
    view.setOnClickListener(new AssessClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv_line1 = null;
    target.tv_line2 = null;
    target.tv_line3 = null;
    target.tv_bottom_line = null;
    target.btn_buy = null;
  }
}
