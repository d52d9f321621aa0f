/*
 * Connects the fields of LoginAndRegisterActivity to views found by resource id in the given
 * source, and sends clicks on four of those views to the activity's handler methods. bind has to
 * run before the activity uses any of these fields. unbind clears all seven references again.
 * Every lookup is required, so an id missing from the layout fails inside bind, and the quoted
 * field description appears in the error.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.hjb.R;

public class LoginAndRegisterActivity$$ViewBinder<T extends com.ralsarex.finance.activity.LoginAndRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The shared local keeps each found view so that the same instance is stored in the field and
   * also given the click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_phonenumber = finder.castView(finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'"), R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.et_msgcode = finder.castView(finder.findRequiredView(source, R.id.et_msgcode, "field 'et_msgcode'"), R.id.et_msgcode, "field 'et_msgcode'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'onReObtainMsgCode'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession, so
    // a fast double tap does not request two codes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onReObtainMsgCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'setHujiXieYi'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setHujiXieYi();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onPasswordVisible'");
    target.iv_visible = finder.castView(view, R.id.iv_visible, "field 'iv_visible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed on because onPasswordVisible reads and rewrites that view's
          // tag.
          target.onPasswordVisible(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNext'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNext(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_phonenumber = null;
    target.et_msgcode = null;
    target.et_password = null;
    target.tv_resend = null;
    target.tv_text = null;
    target.iv_visible = null;
    target.btn_next = null;
  }
}
