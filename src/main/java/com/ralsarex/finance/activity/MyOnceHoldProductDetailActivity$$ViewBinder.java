/*
 * Binds the detail activity's views: each of the three ids is looked up as a required view and
 * cast to the matching field. The name row also gets a click listener. unbind clears those same
 * three fields.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class MyOnceHoldProductDetailActivity$$ViewBinder<T extends MyOnceHoldProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text appears in the finder's error when the id is absent, and it names both
    // the field and the onButtonClick handler attached two lines below.
    view = finder.findRequiredView(source, R.id.fl_insurance_name, "field 'fl_insurance_name' and method 'onButtonClick'");
    target.fl_insurance_name = finder.castView(view, R.id.fl_insurance_name, "field 'fl_insurance_name'");
    view.setOnClickListener(new OnceHoldDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_insurance_name, "field 'tv_insurance_name'");
    target.tv_insurance_name = finder.castView(view, R.id.tv_insurance_name, "field 'tv_insurance_name'");
    view = finder.findRequiredView(source, R.id.flv_redeem_detail, "field 'flv_redeem_detail'");
    target.flv_redeem_detail = finder.castView(view, R.id.flv_redeem_detail, "field 'flv_redeem_detail'");
  }

  /**
   * Only field references are nulled; the click listener set in bind stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.fl_insurance_name = null;
    target.tv_insurance_name = null;
    target.flv_redeem_detail = null;
  }
}
