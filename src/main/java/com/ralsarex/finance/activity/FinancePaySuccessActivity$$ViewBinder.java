/*
 * Binds the payment success screen's six text views from a layout source into the activity's
 * fields and attaches click listeners to the two action views. unbind clears the same six fields.
 * Each label string names the field, and for the two action views also the method, for the
 * lookup's error message.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class FinancePaySuccessActivity$$ViewBinder<T extends FinancePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of the six ids must exist in the layout being
   * bound. The reused view variable always holds the view that was just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tv_buyer'");
    target.tv_buyer = finder.castView(view, R.id.tv_buyer, "field 'tv_buyer'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    // Attached after tv_buy is assigned, to the same view that was just cast into that field. It
    // receives both this binder and the target.
    view.setOnClickListener(new PaySuccessBuyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tv_view' and method 'viewPossession'");
    target.tv_view = finder.castView(view, R.id.tv_view, "field 'tv_view'");
    // Same pattern as tv_buy: the field is cast first, then the listener goes on the looked-up
    // view.
    view.setOnClickListener(new PaySuccessViewClickListener(this, target));
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_product_name = null;
    target.tv_order_no = null;
    target.tv_buyer = null;
    target.tv_money = null;
    target.tv_buy = null;
    target.tv_view = null;
  }
}
