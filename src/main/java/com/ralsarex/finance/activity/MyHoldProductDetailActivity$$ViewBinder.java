/*
 * Connects each view field of the hold-product detail screen to its view in the layout, and clears
 * those fields again. bind looks up every id in the source with findRequiredView, which fails with
 * the quoted field name if the view is absent. It then casts the view to the field's type and
 * stores it on the target. The two buttons also get click listeners built from this binder and the
 * target. unbind only nulls the fields, in the same order, and leaves the listeners on the views.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class MyHoldProductDetailActivity$$ViewBinder<T extends MyHoldProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the single view local: lookup first, then cast and assign. A missing
   * id therefore stops binding before any later field is set, while the fields before it stay
   * bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_attr, "field 'fragment_info_list'");
    target.fragment_info_list = finder.castView(view, R.id.lv_attr, "field 'fragment_info_list'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
    target.tv_product_name = finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
    view = finder.findRequiredView(source, R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    target.tv_activity_prompt = finder.castView(view, R.id.tv_activity_prompt, "field 'tv_activity_prompt'");
    view = finder.findRequiredView(source, R.id.tv_main_data, "field 'tv_main_data'");
    target.tv_main_data = finder.castView(view, R.id.tv_main_data, "field 'tv_main_data'");
    view = finder.findRequiredView(source, R.id.tv_main_data_label, "field 'tv_main_data_label'");
    target.tv_main_data_label = finder.castView(view, R.id.tv_main_data_label, "field 'tv_main_data_label'");
    view = finder.findRequiredView(source, R.id.tv_income_year_rate, "field 'tv_income_year_rate'");
    target.tv_income_year_rate = finder.castView(view, R.id.tv_income_year_rate, "field 'tv_income_year_rate'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount'");
    target.tv_total_amount = finder.castView(view, R.id.tv_total_amount, "field 'tv_total_amount'");
    view = finder.findRequiredView(source, R.id.tv_limit_year_label, "field 'tv_limit_year_label'");
    target.tv_limit_year_label = finder.castView(view, R.id.tv_limit_year_label, "field 'tv_limit_year_label'");
    view = finder.findRequiredView(source, R.id.tv_limit_year, "field 'tv_limit_year'");
    target.tv_limit_year = finder.castView(view, R.id.tv_limit_year, "field 'tv_limit_year'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.fll_comment, "field 'fll_comment'");
    target.fll_comment = finder.castView(view, R.id.fll_comment, "field 'fll_comment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.tv_income_rate_label, "field 'tv_income_rate_label'");
    target.tv_income_rate_label = finder.castView(view, R.id.tv_income_rate_label, "field 'tv_income_rate_label'");
    // The revoke button is both stored and wired: after the cast, the same view gets a
    // HoldProductButtonClickListener holding this binder and the target.
    view = finder.findRequiredView(source, R.id.btn_chexiao, "field 'btn_chexiao' and method 'onButtonClick'");
    target.btn_chexiao = finder.castView(view, R.id.btn_chexiao, "field 'btn_chexiao'");
    view.setOnClickListener(new HoldProductButtonClickListener(this,target));
    // The second button follows the same pattern with its own listener type,
    // HoldProductSecondButtonClickListener, so each button has its own listener object.
    view = finder.findRequiredView(source, R.id.btn_zhuijia, "field 'btn_zhuijia' and method 'onButtonClick'");
    target.btn_zhuijia = finder.castView(view, R.id.btn_zhuijia, "");
    view.setOnClickListener(new HoldProductSecondButtonClickListener(this,target));
  }

  /**
   * Dropping every field reference means the activity no longer holds the bound views, so the
   * target must not read these fields after this call.
   */
  @Override public void unbind(T target) {
    target.fragment_info_list = null;
    target.tv_product_name = null;
    target.tv_activity_prompt = null;
    target.tv_main_data = null;
    target.tv_main_data_label = null;
    target.tv_income_year_rate = null;
    target.tv_total_amount = null;
    target.tv_limit_year_label = null;
    target.tv_limit_year = null;
    target.tv_status = null;
    target.fll_comment = null;
    target.tv_comment = null;
    target.tv_income_rate_label = null;
    target.btn_chexiao = null;
    target.btn_zhuijia = null;
  }
}
