/*
 * Wires the layout of the pay-success screen into an activity's fields through ButterKnife. bind
 * looks up nine views, casts each one to its field's type and stores it on the target; unbind
 * nulls those same nine fields. The two action views, tv_buy and tv_view, also get a click
 * listener that is built from this binder and the target. bind has to run before the activity
 * reads any of these fields, and unbind must come after the activity's last use of them.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class GushouTicketPaySuccessActivity$$ViewBinder<T extends GushouTicketPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent from source, so every
   * id listed here must exist in the layout that is passed in.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    target.tv_activity_prompt = finder.castView(view, R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_esti_money, "field 'tv_esti_money'");
    target.tv_esti_money = finder.castView(view, R.id.tv_esti_money, "field 'tv_esti_money'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tv_pay_time'");
    target.tv_pay_time = finder.castView(view, R.id.tv_pay_time, "field 'tv_pay_time'");
    // The local view is reused on purpose: after the cast it still refers to the raw tv_buy view,
    // and the click listener is attached to that view.
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view.setOnClickListener(
      new GushouTicketPayBuyListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view' and method 'viewPossession'");
    target.tv_view = finder.castView(view, R.id.tv_view, "field 'tv_view'");
    view.setOnClickListener(
      new ViewPossessionListener(this, target));
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding its views once it is
   * torn down.
   */
  @Override public void unbind(T target) {
    target.tv_product_name = null;
    target.tv_activity_prompt = null;
    target.tv_money = null;
    target.tv_esti_money = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_pay_time = null;
    target.tv_buy = null;
    target.tv_view = null;
  }
}
