/*
 * ButterKnife view binder for the ticket detail screen. bind finds each required view in the
 * source by id, casts it into the matching target field and wires the buy button's click listener.
 * unbind clears the same fields. The description strings name the field in the error raised when a
 * required view is missing.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class TicketDetailActivity$$ViewBinder<T extends TicketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every field follows the same two steps: a required lookup, then a cast to the field's
    // declared type. The id and description are repeated for the cast so either failure can name
    // the field.
    target.tv_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_bank_name = finder.castView((View)finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_activity_prompt = finder.castView((View)finder.findRequiredView(source, R.id.tv_activity_prompt, "field 'tv_activity_prompt'"), R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    target.tv_annual_interest = finder.castView((View)finder.findRequiredView(source, R.id.tv_annual_interest, "field 'tv_annual_interest'"), R.id.tv_annual_interest, "field 'tv_annual_interest'");
    target.tv_days = finder.castView((View)finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'"), R.id.tv_days, "field 'tv_days'");
    target.tv_unit = finder.castView((View)finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
    target.tv_start_money = finder.castView((View)finder.findRequiredView(source, R.id.tv_start_money, "field 'tv_start_money'"), R.id.tv_start_money, "field 'tv_start_money'");
    target.tv_max_money = finder.castView((View)finder.findRequiredView(source, R.id.tv_max_money, "field 'tv_max_money'"), R.id.tv_max_money, "field 'tv_max_money'");
    target.tv_type = finder.castView((View)finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_company = finder.castView((View)finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
    target.tv_finance_money = finder.castView((View)finder.findRequiredView(source, R.id.tv_finance_money, "field 'tv_finance_money'"), R.id.tv_finance_money, "field 'tv_finance_money'");
    target.tv_start_time = finder.castView((View)finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_end_time = finder.castView((View)finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_expire = finder.castView((View)finder.findRequiredView(source, R.id.tv_expire, "field 'tv_expire'"), R.id.tv_expire, "field 'tv_expire'");
    target.tv_buy_info = finder.castView((View)finder.findRequiredView(source, R.id.tv_buy_info, "field 'tv_buy_info'"), R.id.tv_buy_info, "field 'tv_buy_info'");
    target.tv_repay_info = finder.castView((View)finder.findRequiredView(source, R.id.tv_repay_info, "field 'tv_repay_info'"), R.id.tv_repay_info, "field 'tv_repay_info'");
    // The buy button's view is kept in a local because it is used twice: for the field and for the
    // click listener.
    View view;
    // The description also names the method 'buy' because this lookup backs both the btn_buy field
    // and the @OnClick(R.id.btn_buy) handler.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    // The click is wired through a separate listener class that receives this binder and the
    // target activity.
    view.setOnClickListener(new TicketBuyClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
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
    target.tv_finance_money = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_expire = null;
    target.tv_buy_info = null;
    target.tv_repay_info = null;
    target.btn_buy = null;
  }
}
