/*
 * Binds the asset fragment's views. Eleven ids are cast into fields. Three layouts, one of them
 * stored as ll_layout, each get a listener tied to displayDistributionChart. tv_my_hjb and three
 * views bound only for their clicks each get a listener tied to onButtonClick. unbind nulls the
 * eleven fields and leaves listeners in place.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MyPossesionFragment$$ViewBinder<T extends MyPossesionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_possesion, "field 'tv_total_possesion'");
    target.tv_total_possesion = finder.castView(view, R.id.tv_total_possesion, "field 'tv_total_possesion'");
    view = finder.findRequiredView(source, R.id.tv_hjb_tip, "field 'tv_hjb_tip'");
    target.tv_hjb_tip = finder.castView(view, R.id.tv_hjb_tip, "field 'tv_hjb_tip'");
    view = finder.findRequiredView(source, R.id.tv_last_income, "field 'tv_last_income'");
    target.tv_last_income = finder.castView(view, R.id.tv_last_income, "field 'tv_last_income'");
    view = finder.findRequiredView(source, R.id.tv_total_income, "field 'tv_total_income'");
    target.tv_total_income = finder.castView(view, R.id.tv_total_income, "field 'tv_total_income'");
    view = finder.findRequiredView(source, R.id.tv_possession_comment, "field 'tv_possession_comment'");
    target.tv_possession_comment = finder.castView(view, R.id.tv_possession_comment, "field 'tv_possession_comment'");
    view = finder.findRequiredView(source, R.id.tv_e_card_amount, "field 'tv_e_card_amount'");
    target.tv_e_card_amount = finder.castView(view, R.id.tv_e_card_amount, "field 'tv_e_card_amount'");
    view = finder.findRequiredView(source, R.id.tv_my_hjb, "field 'tv_my_hjb' and method 'onButtonClick'");
    target.tv_my_hjb = finder.castView(view, R.id.tv_my_hjb, "field 'tv_my_hjb'");
    view.setOnClickListener(new PossessionButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_lc_amount, "field 'tv_lc_amount'");
    target.tv_lc_amount = finder.castView(view, R.id.tv_lc_amount, "field 'tv_lc_amount'");
    // The view id is ll_all_income but the field it fills is ll_layout, so code that refers to
    // either name means this same view.
    view = finder.findRequiredView(source, R.id.ll_all_income, "field 'll_layout' and method 'displayDistributionChart'");
    target.ll_layout = finder.castView(view, R.id.ll_all_income, "field 'll_layout'");
    view.setOnClickListener(new DistributionChartClickListener(this, target));
    // Each of the three chart regions gets its own listener instance, although all three
    // descriptions name displayDistributionChart.
    view = finder.findRequiredView(source, R.id.ll_last_income, "field 'll_last_income' and method 'displayDistributionChart'");
    target.ll_last_income = finder.castView(view, R.id.ll_last_income, "field 'll_last_income'");
    view.setOnClickListener(new DistributionChartTapListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_total_possession, "field 'rl_total_possession' and method 'displayDistributionChart'");
    target.rl_total_possession = finder.castView(view, R.id.rl_total_possession, "field 'rl_total_possession'");
    view.setOnClickListener(new DistributionChartViewListener(this, target));
    // These three views are bound only for their clicks: no field is assigned, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_e_bank_card, "method 'onButtonClick'");
    view.setOnClickListener(new PossessionActionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_lc, "method 'onButtonClick'");
    view.setOnClickListener(new PossessionConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_contact_me, "method 'onButtonClick'");
    view.setOnClickListener(new PossessionCancelClickListener(this, target));
  }

  /**
   * Clears exactly the eleven fields assigned in bind. The three click-only views are not stored
   * anywhere here.
   */
  @Override public void unbind(T target) {
    target.tv_total_possesion = null;
    target.tv_hjb_tip = null;
    target.tv_last_income = null;
    target.tv_total_income = null;
    target.tv_possession_comment = null;
    target.tv_e_card_amount = null;
    target.tv_my_hjb = null;
    target.tv_lc_amount = null;
    target.ll_layout = null;
    target.ll_last_income = null;
    target.rl_total_possession = null;
  }
}
