/*
 * Binds the phone label, ID number field and next button of the identity check screen into the
 * activity by required lookups. unbind nulls the three fields. No click listeners are attached
 * here.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class FinanceSetPayValidateActivity$$ViewBinder<T extends FinanceSetPayValidateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.tv_phonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    view = finder.findRequiredView(source, R.id.et_idNO, "field 'et_idNO'");
    target.et_idNO = finder.castView(view, R.id.et_idNO, "field 'et_idNO'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
  }

  /**
   * Clears only the field references.
   */
  @Override public void unbind(T target) {
    target.tv_phonenumber = null;
    target.et_idNO = null;
    target.btn_next = null;
  }
}
