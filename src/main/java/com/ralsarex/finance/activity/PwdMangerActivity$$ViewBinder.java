/*
 * Binds PwdMangerActivity's three RelativeLayout rows and three TextViews by resource id and
 * clears all six on unbind. Each lookup is required and cast to the field's type, and the
 * description string names the field in any error.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class PwdMangerActivity$$ViewBinder<T extends PwdMangerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rl_loginpwd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_loginpwd, "field 'rl_loginpwd'"), R.id.rl_loginpwd, "field 'rl_loginpwd'");
        target.tv_loginpwd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loginpwd, "field 'tv_loginpwd'"), R.id.tv_loginpwd, "field 'tv_loginpwd'");
        target.rl_pwdpay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pwdpay, "field 'rl_pwdpay'"), R.id.rl_pwdpay, "field 'rl_pwdpay'");
        target.tv_pwdpay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pwdpay, "field 'tv_pwdpay'"), R.id.tv_pwdpay, "field 'tv_pwdpay'");
        target.rl_screenlock = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_screenlock, "field 'rl_screenlock'"), R.id.rl_screenlock, "field 'rl_screenlock'");
        target.tv_screenlock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_screenlock, "field 'tv_screenlock'"), R.id.tv_screenlock, "field 'tv_screenlock'");
    }

    /**
     * Nulls all six fields; the click listeners the activity set on the rows stay on those views.
     */
    @Override
    public void unbind(T target) {
        target.rl_loginpwd = null;
        target.tv_loginpwd = null;
        target.rl_pwdpay = null;
        target.tv_pwdpay = null;
        target.rl_screenlock = null;
        target.tv_screenlock = null;
    }
}
