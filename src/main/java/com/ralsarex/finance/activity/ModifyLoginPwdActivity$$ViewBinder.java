/*
 * Binds the password-change form of a ModifyLoginPwdActivity. bind finds the old, new and confirm
 * password fields and the submit button by id, casting each into the target field of the same
 * name. unbind sets all four fields to null.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class ModifyLoginPwdActivity$$ViewBinder<T extends com.ralsarex.finance.activity.ModifyLoginPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_oldpwd, "field 'et_oldpwd'");
        target.et_oldpwd = finder.castView(view, R.id.et_oldpwd, "field 'et_oldpwd'");
        view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
        target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
        view = finder.findRequiredView(source, R.id.et_okpwd, "field 'et_okpwd'");
        target.et_okpwd = finder.castView(view, R.id.et_okpwd, "field 'et_okpwd'");
        // The submit button is bound like the text fields; the activity attaches its click
        // listener itself.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    }

    @Override
    public void unbind(T target) {
        target.et_oldpwd = null;
        target.et_newpwd = null;
        target.et_okpwd = null;
        target.btn_submit = null;
    }
}
