/*
 * ButterKnife view binder for FinanceInsurancePayActivity. bind assigns each of the 15 @Bind
 * fields by looking up its view id in source and casting the view to the field's type. unbind sets
 * the same 15 fields back to null. Each binding is described by a field name, and that name is
 * used in the error when the view is absent or of the wrong type.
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

public class FinanceInsurancePayActivity$$ViewBinder<T extends com.ralsarex.finance.activity.FinanceInsurancePayActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails if the id is not in source, and castView fails if the view is not of
   * the expected class. In both cases the "field '…'" text names the field that could not be
   * bound, so the layout must contain all 15 ids.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each line follows the same pattern: find the required view by id, cast it to the field's
    // declared widget type, and assign it to the target's package-visible field.
    target.tv_product_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'"), R.id.tv_product_name, "field 'tv_product_name'"));
    target.tv_money = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'"));
    target.ll_choose_bank = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_choose_bank, "field 'll_choose_bank'"), R.id.ll_choose_bank, "field 'll_choose_bank'"));
    target.tv_bank_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'"), R.id.tv_bank_name, "field 'tv_bank_name'"));
    target.tv_bank_limit = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bank_limit, "field 'tv_bank_limit'"), R.id.tv_bank_limit, "field 'tv_bank_limit'"));
    target.et_phone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'"));
    target.et_card_no = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'"), R.id.et_card_no, "field 'et_card_no'"));
    target.et_code = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'"));
    target.tv_send_code = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code'"), R.id.tv_send_code, "field 'tv_send_code'"));
    target.ll_prompt = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_prompt, "field 'll_prompt'"), R.id.ll_prompt, "field 'll_prompt'"));
    target.tv_prompt = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'"), R.id.tv_prompt, "field 'tv_prompt'"));
    target.ll_protocol_check = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_protocol_check, "field 'll_protocol_check'"), R.id.ll_protocol_check, "field 'll_protocol_check'"));
    target.iv_protocol_check = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_protocol_check, "field 'iv_protocol_check'"), R.id.iv_protocol_check, "field 'iv_protocol_check'"));
    target.tv_protocol = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'"), R.id.tv_protocol, "field 'tv_protocol'"));
    target.btn_next = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'"), R.id.btn_next, "field 'btn_next'"));
  }
  
  /**
   * Clears every bound field, so the target no longer references its views. Any use of these
   * fields after unbind sees null.
   */
  @Override
  public void unbind(T target)
  {
    target.tv_product_name = null;
    target.tv_money = null;
    target.ll_choose_bank = null;
    target.tv_bank_name = null;
    target.tv_bank_limit = null;
    target.et_phone = null;
    target.et_card_no = null;
    target.et_code = null;
    target.tv_send_code = null;
    target.ll_prompt = null;
    target.tv_prompt = null;
    target.ll_protocol_check = null;
    target.iv_protocol_check = null;
    target.tv_protocol = null;
    target.btn_next = null;
  }
}
