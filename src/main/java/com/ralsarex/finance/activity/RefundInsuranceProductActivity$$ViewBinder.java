/*
 * Binds the refund screen's two attribute lists, refund button and comment text by id, casting
 * each found view to its field type. Only btn_refund gets a click listener, matching the
 * activity's @OnClick on that id; unbind clears all four fields.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.hjb.R;

public class RefundInsuranceProductActivity$$ViewBinder<T extends RefundInsuranceProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flv_bank_card_num, "field 'flv_bank_card_num'");
    target.flv_bank_card_num = finder.castView(view, R.id.flv_bank_card_num, "field 'flv_bank_card_num'");
    view = finder.findRequiredView(source, R.id.flv_refund_info, "field 'flv_refund_info'");
    target.flv_refund_info = finder.castView(view, R.id.flv_refund_info, "field 'flv_refund_info'");
    // The listener is set on view before view is reused for tv_comment, so it lands on the refund
    // button; a missing id throws with the quoted description.
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'btn_refund' and method 'onButtonClick'");
    target.btn_refund = finder.castView(view, R.id.btn_refund, "field 'btn_refund'");
    view.setOnClickListener(new RefundButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
  }

  /**
   * After unbind the activity holds no view references, so any later use of these fields meets
   * null.
   */
  @Override public void unbind(T target) {
    target.flv_bank_card_num = null;
    target.flv_refund_info = null;
    target.btn_refund = null;
    target.tv_comment = null;
  }
}
