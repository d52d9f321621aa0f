/*
 * Connects the real-name screen's ten view fields to their layout views and clears them again.
 * bind looks each id up in source through the Finder, casts the view to the field's type and
 * stores it on the target. The three views listed in the activity's @OnClick (btn_next,
 * tv_protocol, btn_code) also get a click listener built from this binder and the target. unbind
 * is meant to follow bind and sets every field back to null.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field in that error, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.et_realname, "field 'et_realname'");
    target.et_realname = finder.castView(view, R.id.et_realname, "field 'et_realname'");
    view = finder.findRequiredView(source, R.id.et_idcardnum, "field 'et_idcardnum'");
    target.et_idcardnum = finder.castView(view, R.id.et_idcardnum, "field 'et_idcardnum'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    // The listener goes on view, the object just stored as btn_next; each setOnClickListener must
    // stay before view is reassigned or it would land on the wrong view.
    view.setOnClickListener(new RealNameFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.cb_receive, "field 'cb_receive'");
    target.cb_receive = finder.castView(view, R.id.cb_receive, "field 'cb_receive'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    view.setOnClickListener(new RealNameSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = finder.castView(view, R.id.btn_code, "field 'btn_code'");
    view.setOnClickListener(new RealNameThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.tv_phonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, while the listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.et_realname = null;
    target.et_idcardnum = null;
    target.btn_next = null;
    target.cb_receive = null;
    target.tv_protocol = null;
    target.ll_phone = null;
    target.et_phone = null;
    target.et_code = null;
    target.btn_code = null;
    target.tv_phonenumber = null;
  }
}
