/*
 * Binds the views of the "more" tab into the fragment's fields through ButterKnife. bind looks up
 * seven required views and casts each one to its field's type, and unbind clears the same seven
 * fields. Here the binder attaches no listeners, because the fragment registers its own.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.widget.RoundImageView;

public class HomeTab4Activity$$ViewBinder<T extends HomeTab4Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description when the id is missing. The description uses the
   * camelCase field name, such as 'rlTopuser', not the snake_case id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roundimageview, "field 'roundimageview'");
    target.roundimageview = finder.castView(view, R.id.roundimageview, "field 'roundimageview'");
    view = finder.findRequiredView(source, R.id.rl_topuser, "field 'rlTopuser'");
    target.rlTopuser = finder.castView(view, R.id.rl_topuser, "field 'rlTopuser'");
    view = finder.findRequiredView(source, R.id.ll_realnameinit, "field 'llRealnameinit'");
    target.llRealnameinit = finder.castView(view, R.id.ll_realnameinit, "field 'llRealnameinit'");
    view = finder.findRequiredView(source, R.id.ll_bankcard, "field 'llBankcard'");
    target.llBankcard = finder.castView(view, R.id.ll_bankcard, "field 'llBankcard'");
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus'");
    target.llAboutus = finder.castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    view = finder.findRequiredView(source, R.id.ll_pwdmanage, "field 'llPwdmanage'");
    target.llPwdmanage = finder.castView(view, R.id.ll_pwdmanage, "field 'llPwdmanage'");
  }

  /**
   * Nulls every field that bind assigned, so that the fragment no longer refers to its views after
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.roundimageview = null;
    target.rlTopuser = null;
    target.llRealnameinit = null;
    target.llBankcard = null;
    target.llTel = null;
    target.llAboutus = null;
    target.llPwdmanage = null;
  }
}
