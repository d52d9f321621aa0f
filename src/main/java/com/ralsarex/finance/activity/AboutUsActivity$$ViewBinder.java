/*
 * Connects AboutUsActivity's four view fields to the views in its layout when ButterKnife binds
 * it, and clears them on unbind. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the view is absent, then casts the view to the field's type. unbind
 * sets the same four fields to null so the activity stops holding those views.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class AboutUsActivity$$ViewBinder<T extends com.ralsarex.finance.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_abouthuifinance, "field 'rlAbouthuifinance'");
    target.rlAbouthuifinance = finder.castView(view, R.id.rl_abouthuifinance, "field 'rlAbouthuifinance'");
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback'");
    target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
    view = finder.findRequiredView(source, R.id.rl_pingfen, "field 'rlPingfen'");
    target.rlPingfen = finder.castView(view, R.id.rl_pingfen, "field 'rlPingfen'");
  }

  @Override public void unbind(T target) {
    target.tvVersion = null;
    target.rlAbouthuifinance = null;
    target.rlFeedback = null;
    target.rlPingfen = null;
  }
}
