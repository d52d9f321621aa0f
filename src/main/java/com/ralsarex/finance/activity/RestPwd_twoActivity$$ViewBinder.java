/*
 * Binds the second reset step's submit button and its new and confirm password fields by id,
 * casting each to its field type, and nulls all three on unbind; no click listener is attached.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RestPwd_twoActivity$$ViewBinder<T extends RestPwd_twoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is missing from source.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
    target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
    view = finder.findRequiredView(source, R.id.et_okpwd, "field 'et_okpwd'");
    target.et_okpwd = finder.castView(view, R.id.et_okpwd, "field 'et_okpwd'");
  }

  @Override public void unbind(T target) {
    target.btn_submit = null;
    target.et_newpwd = null;
    target.et_okpwd = null;
  }
}
