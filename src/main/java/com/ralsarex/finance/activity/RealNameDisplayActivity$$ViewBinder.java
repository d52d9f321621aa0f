/*
 * Binds the four view fields of the real-name display screen by id and clears them on unbind. Each
 * lookup uses findRequiredView, which throws naming the field if the id is absent, then castView
 * to the field's type; no click listeners are attached.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RealNameDisplayActivity$$ViewBinder<T extends RealNameDisplayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field tvRealnamedisplay is bound to the tv_username view, so field name and id differ
    // here.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvRealnamedisplay'");
    target.tvRealnamedisplay = finder.castView(view, R.id.tv_username, "field 'tvRealnamedisplay'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_personid, "field 'tvPersonid'");
    target.tvPersonid = finder.castView(view, R.id.tv_personid, "field 'tvPersonid'");
    view = finder.findRequiredView(source, R.id.ll_controller, "field 'llController'");
    target.llController = finder.castView(view, R.id.ll_controller, "field 'llController'");
  }

  @Override public void unbind(T target) {
    target.tvRealnamedisplay = null;
    target.tvName = null;
    target.tvPersonid = null;
    target.llController = null;
  }
}
