/*
 * ButterKnife binder for ChoicenessFragment. bind finds each of the twelve views that the fragment
 * declares with @Bind, casts it to the field's type and stores it, and also gives the buy button
 * its click listener. unbind clears every one of those fields.
 */
package com.ralsarex.finance.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.framework.view.ImgViewPager;
import com.ralsarex.hjb.R;

public class ChoicenessFragment$$ViewBinder<T extends ChoicenessFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is missing, the quoted description goes into the error,
    // and castView reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.ivp_ad, "field 'ivp_ad'");
    target.ivp_ad = finder.<ImgViewPager>castView(view, R.id.ivp_ad, "field 'ivp_ad'");
    // The description also names onBuy, the method that the fragment marks with @OnClick for this
    // id.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onBuy'");
    target.btn_buy = finder.<Button>castView(view, R.id.btn_buy, "field 'btn_buy'");
    // A new listener is created on each bind, taking this binder and the fragment.
    view.setOnClickListener(
    new ChoicenessBuyClickListener(this, target)
    );
    // The remaining views are only stored; no listeners are attached to them.
    view = finder.findRequiredView(source, R.id.tv_annualized_rate, "field 'tv_annualized_rate'");
    target.tv_annualized_rate = finder.<TextView>castView(view, R.id.tv_annualized_rate, "field 'tv_annualized_rate'");
    view = finder.findRequiredView(source, R.id.tv_titletype, "field 'tv_titletype'");
    target.tv_titletype = finder.<TextView>castView(view, R.id.tv_titletype, "field 'tv_titletype'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'tv_titlename'");
    target.tv_titlename = finder.<TextView>castView(view, R.id.tv_titlename, "field 'tv_titlename'");
    // The only ImageView among the twelve; the explicit type argument makes castView return it
    // typed, with no cast at the field.
    view = finder.findRequiredView(source, R.id.iv_titlelog, "field 'iv_titlelog'");
    target.iv_titlelog = finder.<ImageView>castView(view, R.id.iv_titlelog, "field 'iv_titlelog'");
    view = finder.findRequiredView(source, R.id.tv_annualized_ratename, "field 'tv_annualized_ratename'");
    target.tv_annualized_ratename = finder.<TextView>castView(view, R.id.tv_annualized_ratename, "field 'tv_annualized_ratename'");
    view = finder.findRequiredView(source, R.id.tv_leftproductdesc1, "field 'tv_leftproductdesc1'");
    target.tv_leftproductdesc1 = finder.<TextView>castView(view, R.id.tv_leftproductdesc1, "field 'tv_leftproductdesc1'");
    view = finder.findRequiredView(source, R.id.tv_leftproductdesc2, "field 'tv_leftproductdesc2'");
    target.tv_leftproductdesc2 = finder.<TextView>castView(view, R.id.tv_leftproductdesc2, "field 'tv_leftproductdesc2'");
    view = finder.findRequiredView(source, R.id.tv_rightproductdesc1, "field 'tv_rightproductdesc1'");
    target.tv_rightproductdesc1 = finder.<TextView>castView(view, R.id.tv_rightproductdesc1, "field 'tv_rightproductdesc1'");
    view = finder.findRequiredView(source, R.id.tv_rightproductdesc2, "field 'tv_rightproductdesc2'");
    target.tv_rightproductdesc2 = finder.<TextView>castView(view, R.id.tv_rightproductdesc2, "field 'tv_rightproductdesc2'");
    view = finder.findRequiredView(source, R.id.tv_security_desc, "field 'tv_security_desc'");
    target.tv_security_desc = finder.<TextView>castView(view, R.id.tv_security_desc, "field 'tv_security_desc'");
    }

    /**
     * Clears all twelve fields so the fragment keeps no views; afterwards ivp_ad is null, which is
     * what the null checks in updateBanner and onDestroyView test for.
     */
    @Override public void unbind(T target) {
    target.ivp_ad = null;
    target.btn_buy = null;
    target.tv_annualized_rate = null;
    target.tv_titletype = null;
    target.tv_titlename = null;
    target.iv_titlelog = null;
    target.tv_annualized_ratename = null;
    target.tv_leftproductdesc1 = null;
    target.tv_leftproductdesc2 = null;
    target.tv_rightproductdesc1 = null;
    target.tv_rightproductdesc2 = null;
    target.tv_security_desc = null;
    }
}
