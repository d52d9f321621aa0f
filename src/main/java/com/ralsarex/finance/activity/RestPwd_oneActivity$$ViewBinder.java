/*
 * Binds the first reset step's next and send-code buttons and its phone and SMS code fields by id,
 * casting each to its field type, and nulls all four on unbind. No listeners are set here; the
 * activity registers itself on both buttons.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RestPwd_oneActivity$$ViewBinder<T extends RestPwd_oneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is not in source.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view = finder.findRequiredView(source, R.id.btn_sendcode, "field 'btn_sendcode'");
    target.btn_sendcode = finder.castView(view, R.id.btn_sendcode, "field 'btn_sendcode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_smscode, "field 'et_smscode'");
    target.et_smscode = finder.castView(view, R.id.et_smscode, "field 'et_smscode'");
  }

  @Override public void unbind(T target) {
    target.btn_next = null;
    target.btn_sendcode = null;
    target.et_phone = null;
    target.et_smscode = null;
  }
}
