/*
 * Connects ResultInfoActivity's three view fields to views in its layout and releases them again.
 * bind looks up each id in the source, casts the view to the field's type and assigns it. unbind
 * nulls the same fields so the activity stops holding the views.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class ResultInfoActivity$$ViewBinder<T extends ResultInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btn_apply'");
    target.btn_apply = finder.castView(view, R.id.btn_apply, "field 'btn_apply'");
    view = finder.findRequiredView(source, R.id.flv_attr, "field 'flv_attr'");
    target.flv_attr = finder.castView(view, R.id.flv_attr, "field 'flv_attr'");
  }

  @Override public void unbind(T target) {
    target.tv_info = null;
    target.btn_apply = null;
    target.flv_attr = null;
  }
}
