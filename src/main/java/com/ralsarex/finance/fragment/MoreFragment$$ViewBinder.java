/*
 * Fills MoreFragment's view fields from the inflated layout and wires its clickable rows. bind
 * looks up each id as a required view and casts it into the matching field. For the six clickable
 * rows it also attaches a listener built from this binder and the target; the AboutUsClickListener
 * and PwdManageClickListener shown here forward the click to the fragment's onClick. The avatar
 * and the two text views get no listener, and unbind nulls all nine fields.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MoreFragment$$ViewBinder<T extends com.ralsarex.finance.fragment.MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roundimageview, "field 'roundimageview'");
    target.roundimageview = finder.castView(view, R.id.roundimageview, "field 'roundimageview'");
    // This description names both the field and the onClick method because the view serves both
    // roles. It appears in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_topuser, "field 'rlTopuser' and method 'onClick'");
    target.rlTopuser = finder.castView(view, R.id.rl_topuser, "field 'rlTopuser'");
    ((View)view).setOnClickListener(new TopUserClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_realnameinit, "field 'llRealnameinit' and method 'onClick'");
    target.llRealnameinit = finder.castView(view, R.id.ll_realnameinit, "field 'llRealnameinit'");
    ((View)view).setOnClickListener(new RealNameInitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_bankcard, "field 'llBankcard' and method 'onClick'");
    target.llBankcard = finder.castView(view, R.id.ll_bankcard, "field 'llBankcard'");
    ((View)view).setOnClickListener(new BankCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    ((View)view).setOnClickListener(new TelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onClick'");
    target.llAboutus = finder.castView(view, R.id.ll_aboutus, "field 'llAboutus'");
    ((View)view).setOnClickListener(new AboutUsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_pwdmanage, "field 'llPwdmanage' and method 'onClick'");
    target.llPwdmanage = finder.castView(view, R.id.ll_pwdmanage, "field 'llPwdmanage'");
    ((View)view).setOnClickListener(new PwdManageClickListener(this, target));
    // The two text views are plain fields; MoreFragment writes the real-name status and the user
    // name into them.
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
    target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
  }

  /**
   * Nulls each bound field so the fragment keeps no view references after unbind. The click
   * listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.roundimageview = null;
    target.rlTopuser = null;
    target.llRealnameinit = null;
    target.llBankcard = null;
    target.llTel = null;
    target.llAboutus = null;
    target.llPwdmanage = null;
    target.tv_realname = null;
    target.tv_username = null;
  }
}
