/*
 * ButterKnife binder for the bank card screen: bind looks up the required et_bank_no view in
 * source and stores it in the activity's et_input field, and unbind sets that field back to null.
 */
package com.ralsarex.hjb.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class InputBankCardNumActivity$$ViewBinder<T extends InputBankCardNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_bank_no, "field 'et_input'");
  }

  @Override public void unbind(T target) {
    target.et_input = null;
  }
}
