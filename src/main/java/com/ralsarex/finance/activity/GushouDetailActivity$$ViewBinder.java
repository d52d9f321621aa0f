/*
 * Binds GushouDetailActivity to its views. In bind, each required view is looked up by resource
 * ID, cast to the field's declared type and stored, and clicks on the buy button are routed to the
 * activity's buy method. unbind clears the same fields. bind must run once the activity's layout
 * is in place so the lookups can succeed, and each description string names the field or method in
 * any failure message.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class GushouDetailActivity$$ViewBinder<T extends GushouDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener below captures it to call buy.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each line repeats one pattern: findRequiredView fails instead of returning null when the ID
    // is absent, and castView converts to the field type. A layout missing any of these IDs, or
    // using a different widget type, breaks binding.
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_bank_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_activity_prompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_activity_prompt, "field 'tv_activity_prompt'"), R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    target.tv_annual_interest = finder.castView((View) finder.findRequiredView(source, R.id.tv_annual_interest, "field 'tv_annual_interest'"), R.id.tv_annual_interest, "field 'tv_annual_interest'");
    target.tv_days = finder.castView((View) finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
    target.tv_unit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
    target.tv_start_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_money, "field 'tv_start_money'"), R.id.tv_start_money, "field 'tv_start_money'");
    target.tv_max_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_max_money, "field 'tv_max_money'"), R.id.tv_max_money, "field 'tv_max_money'");
    target.tv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_company = finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
    target.tv_finance_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_finance_type, "field 'tv_finance_type'"), R.id.tv_finance_type, "field 'tv_finance_type'");
    target.tv_risk_level = finder.castView((View) finder.findRequiredView(source, R.id.tv_risk_level, "field 'tv_risk_level'"), R.id.tv_risk_level, "field 'tv_risk_level'");
    target.tv_start_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_end_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_expire = finder.castView((View) finder.findRequiredView(source, R.id.tv_expire, "field 'tv_expire'"), R.id.tv_expire, "field 'tv_expire'");
    target.tv_buy_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_info, "field 'tv_buy_info'"), R.id.tv_buy_info, "field 'tv_buy_info'");
    target.tv_repay_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_repay_info, "field 'tv_repay_info'"), R.id.tv_repay_info, "field 'tv_repay_info'");
    // The buy button's view is kept in a local because it serves both the field assignment and the
    // click listener, which is why its description names both uses.
    View view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a burst of taps
    // does not start several purchase flows.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buy(p0);
        }
      });
  }

  /**
   * Clears all eighteen view references set in bind, so the activity stops holding its views; the
   * listener attached to the button itself is left on that view.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_bank_name = null;
    target.tv_activity_prompt = null;
    target.tv_annual_interest = null;
    target.tv_days = null;
    target.tv_unit = null;
    target.tv_start_money = null;
    target.tv_max_money = null;
    target.tv_type = null;
    target.tv_company = null;
    target.tv_finance_type = null;
    target.tv_risk_level = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_expire = null;
    target.tv_buy_info = null;
    target.tv_repay_info = null;
    target.btn_buy = null;
  }
}
