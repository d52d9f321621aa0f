/*
 * Connects MyCountActivity's view fields to the views in its layout, and lets them go again later.
 * bind looks up each required view in source by its resource ID through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same eleven fields back
 * to null. The string passed with each ID names the field, so a missing or wrongly typed view is
 * reported against that field.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MyCountActivity$$ViewBinder<T extends com.ralsarex.finance.activity.MyCountActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails instead of returning null when an ID is absent, so every field is
   * non-null once bind returns normally. castView then converts the view to the declared
   * RelativeLayout, RoundImageView, TextView, LinearLayout or Button type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until the next
    // castView stores it on the target.
    View view;
    view = finder.findRequiredView(source, R.id.rl_touxiang, "field 'rl_touxiang'");
    target.rl_touxiang = finder.castView(view, R.id.rl_touxiang, "field 'rl_touxiang'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'iv_touxiang'");
    target.iv_touxiang = finder.castView(view, R.id.iv_touxiang, "field 'iv_touxiang'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.rl_personid, "field 'rl_personid'");
    target.rl_personid = finder.castView(view, R.id.rl_personid, "field 'rl_personid'");
    view = finder.findRequiredView(source, R.id.tv_personid, "field 'tv_personid'");
    target.tv_personid = finder.castView(view, R.id.tv_personid, "field 'tv_personid'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.ll_controller, "field 'll_controller'");
    target.ll_controller = finder.castView(view, R.id.ll_controller, "field 'll_controller'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.btn_dropout, "field 'btn_dropout'");
    target.btn_dropout = finder.castView(view, R.id.btn_dropout, "field 'btn_dropout'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity stops holding its views. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rl_touxiang = null;
    target.iv_touxiang = null;
    target.rl_name = null;
    target.tv_name = null;
    target.rl_personid = null;
    target.tv_personid = null;
    target.rl_phone = null;
    target.tv_phone = null;
    target.ll_controller = null;
    target.rl_bg = null;
    target.btn_dropout = null;
  }
}
