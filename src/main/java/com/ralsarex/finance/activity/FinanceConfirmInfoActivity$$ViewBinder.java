/*
 * Looks up each of the nineteen views that FinanceConfirmInfoActivity declares and stores it in
 * the matching package-visible field of the target, then clears those fields again in unbind.
 * Every lookup goes through the Finder against source, so bind can only succeed once the target's
 * layout holds these ids. Field names, resource ids and description strings line up one to one, so
 * adding or renaming a bound view means changing all three here as well as in the activity.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

/**
 * The type parameter lets the same binder fill a subclass of the activity, since it touches only
 * fields declared in FinanceConfirmInfoActivity.
 */
public class FinanceConfirmInfoActivity$$ViewBinder<T extends com.ralsarex.finance.activity.FinanceConfirmInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids and may differ from target; each view is
   * found, cast to its field's declared type, then assigned, in declaration order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // so binding stops at that view and every later field stays unassigned.
    view = finder.findRequiredView(source, R.id.tv_finance_name, "field 'tv_finance_name'");
    target.tv_finance_name = finder.castView(view, R.id.tv_finance_name, "field 'tv_finance_name'");
    view = finder.findRequiredView(source, R.id.tv_annual_interest, "field 'tv_annual_interest'");
    target.tv_annual_interest = finder.castView(view, R.id.tv_annual_interest, "field 'tv_annual_interest'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'");
    target.tv_card_no = finder.castView(view, R.id.tv_card_no, "field 'tv_card_no'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail'");
    target.tv_address_detail = finder.castView(view, R.id.tv_address_detail, "field 'tv_address_detail'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.tv_relationship, "field 'tv_relationship'");
    target.tv_relationship = finder.castView(view, R.id.tv_relationship, "field 'tv_relationship'");
    view = finder.findRequiredView(source, R.id.tv_relationship_insurance, "field 'tv_relationship_insurance'");
    target.tv_relationship_insurance = finder.castView(view, R.id.tv_relationship_insurance, "field 'tv_relationship_insurance'");
    // The protocol row is bound as a LinearLayout and the check mark as an ImageView; castView
    // raises an error naming the field if the layout uses an incompatible view class.
    view = finder.findRequiredView(source, R.id.ll_protocol_check, "field 'll_protocol_check'");
    target.ll_protocol_check = finder.castView(view, R.id.ll_protocol_check, "field 'll_protocol_check'");
    view = finder.findRequiredView(source, R.id.iv_protocol_check, "field 'iv_protocol_check'");
    target.iv_protocol_check = finder.castView(view, R.id.iv_protocol_check, "field 'iv_protocol_check'");
    view = finder.findRequiredView(source, R.id.tv_protocol2, "field 'tv_protocol2'");
    target.tv_protocol2 = finder.castView(view, R.id.tv_protocol2, "field 'tv_protocol2'");
    view = finder.findRequiredView(source, R.id.tv_protocol3, "field 'tv_protocol3'");
    target.tv_protocol3 = finder.castView(view, R.id.tv_protocol3, "field 'tv_protocol3'");
    view = finder.findRequiredView(source, R.id.tv_protocol4, "field 'tv_protocol4'");
    target.tv_protocol4 = finder.castView(view, R.id.tv_protocol4, "field 'tv_protocol4'");
    // btn_next is assigned only if every earlier view was found and cast.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
  }

  /**
   * Nulls every reference set in bind so the target stops holding its views; any use of these
   * fields afterwards sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_finance_name = null;
    target.tv_annual_interest = null;
    target.tv_money = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_card_no = null;
    target.tv_phone = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_address_detail = null;
    target.tv_email = null;
    target.tv_relationship = null;
    target.tv_relationship_insurance = null;
    target.ll_protocol_check = null;
    target.iv_protocol_check = null;
    target.tv_protocol2 = null;
    target.tv_protocol3 = null;
    target.tv_protocol4 = null;
    // A field added to bind but not cleared here would keep its view after unbind.
    target.btn_next = null;
  }
}
