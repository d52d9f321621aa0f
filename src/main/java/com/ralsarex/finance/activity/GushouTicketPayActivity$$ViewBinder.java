/*
 * Binds GushouTicketPayActivity's thirteen required views by resource ID and type in bind, and
 * nulls them in unbind. Unlike the detail screen's binder, it attaches no click listeners; the
 * activity registers itself as the listener for four of these views in onCreate.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class GushouTicketPayActivity$$ViewBinder<T extends GushouTicketPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing ID fails binding. castView checks each view
   * against its field's type: frame_bank_wrapper must be a FramedRelativeLayout, et_money an
   * EditText and ll_protocol_check a LinearLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.frame_bank_wrapper = finder.castView((View) finder.findRequiredView(source, R.id.frame_bank_wrapper, "field 'frame_bank_wrapper'"), R.id.frame_bank_wrapper, "field 'frame_bank_wrapper'");
    target.iv_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    target.tv_bank_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_money_available = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_available, "field 'tv_money_available'"), R.id.tv_money_available, "field 'tv_money_available'");
    target.tv_acount_abstract = finder.castView((View) finder.findRequiredView(source, R.id.tv_acount_abstract, "field 'tv_acount_abstract'"), R.id.tv_acount_abstract, "field 'tv_acount_abstract'");
    target.tv_money_left = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_left, "field 'tv_money_left'"), R.id.tv_money_left, "field 'tv_money_left'");
    target.tv_money_limit = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_limit, "field 'tv_money_limit'"), R.id.tv_money_limit, "field 'tv_money_limit'");
    target.et_money = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'"), R.id.et_money, "field 'et_money'");
    target.tv_esti_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_esti_money, "field 'tv_esti_money'"), R.id.tv_esti_money, "field 'tv_esti_money'");
    target.ll_protocol_check = finder.castView((View) finder.findRequiredView(source, R.id.ll_protocol_check, "field 'll_protocol_check'"), R.id.ll_protocol_check, "field 'll_protocol_check'");
    target.iv_protocol_check = finder.castView((View) finder.findRequiredView(source, R.id.iv_protocol_check, "field 'iv_protocol_check'"), R.id.iv_protocol_check, "field 'iv_protocol_check'");
    target.tv_protocol = finder.castView((View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'"), R.id.tv_protocol, "field 'tv_protocol'");
    // btn_confirm is bound only as a field; its clicks reach the activity's onClick through the
    // listener set in onCreate.
    target.btn_confirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'"), R.id.btn_confirm, "field 'btn_confirm'");
  }

  /**
   * Releases the same thirteen references; the activity's click handling and text watcher must not
   * use these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.frame_bank_wrapper = null;
    target.iv_icon = null;
    target.tv_bank_name = null;
    target.tv_money_available = null;
    target.tv_acount_abstract = null;
    target.tv_money_left = null;
    target.tv_money_limit = null;
    target.et_money = null;
    target.tv_esti_money = null;
    target.ll_protocol_check = null;
    target.iv_protocol_check = null;
    target.tv_protocol = null;
    target.btn_confirm = null;
  }
}
