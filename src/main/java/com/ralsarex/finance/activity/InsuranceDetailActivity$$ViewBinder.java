/*
 * Attaches the views of the insurance detail screen to an activity's fields through ButterKnife.
 * bind looks up fourteen required views and casts each one to its field's type. It gives the
 * detail row, the protocol row and the buy button a click listener built from this binder and the
 * target. unbind nulls all fourteen fields. The activity's showDetail and click handlers rely on
 * these fields being set before they run.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class InsuranceDetailActivity$$ViewBinder<T extends InsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local, view, holds each looked-up view in turn. The listener calls below act on it
   * before it is overwritten by the next lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_annual_interest, "field 'tv_annual_interest'");
    target.tv_annual_interest = finder.castView(view, R.id.tv_annual_interest, "field 'tv_annual_interest'");
    view = finder.findRequiredView(source, R.id.tv_start_money, "field 'tv_start_money'");
    target.tv_start_money = finder.castView(view, R.id.tv_start_money, "field 'tv_start_money'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.tv_min_money, "field 'tv_min_money'");
    target.tv_min_money = finder.castView(view, R.id.tv_min_money, "field 'tv_min_money'");
    view = finder.findRequiredView(source, R.id.tv_hesitation, "field 'tv_hesitation'");
    target.tv_hesitation = finder.castView(view, R.id.tv_hesitation, "field 'tv_hesitation'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = finder.castView(view, R.id.tv_fee, "field 'tv_fee'");
    // The two FramedRelativeLayout rows are cast to their field type, and the click listener is
    // set on the same view object that the field refers to.
    view = finder.findRequiredView(source, R.id.frl_detail, "field 'frl_detail' and method 'toImageDetail'");
    target.frl_detail = finder.castView(view, R.id.frl_detail, "field 'frl_detail'");
    view.setOnClickListener(
      new ImageDetailListener(this, target));
    view = finder.findRequiredView(source, R.id.frl_protocol, "field 'frl_protocol' and method 'toProductProtocol'");
    target.frl_protocol = finder.castView(view, R.id.frl_protocol, "field 'frl_protocol'");
    view.setOnClickListener(
      new ProductProtocolListener(this, target));
    // btn_buy is cast to a Button, so its enabled state can be toggled later. The listener
    // attached here stays in place even when the button is disabled.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(
      new InsuranceBuyListener(this, target));
  }

  /**
   * Clears the same fourteen fields that bind set, including the three clickable ones, but it does
   * not remove their listeners.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_annual_interest = null;
    target.tv_start_money = null;
    target.tv_unit = null;
    target.tv_year = null;
    target.tv_type = null;
    target.tv_company = null;
    target.tv_rule = null;
    target.tv_min_money = null;
    target.tv_hesitation = null;
    target.tv_fee = null;
    target.frl_detail = null;
    target.frl_protocol = null;
    target.btn_buy = null;
  }
}
