/*
 * Butter Knife binder for GushouTicketPayDialog. bind looks up the title TextView, the
 * GridPasswordView and the cancel LinearLayout by id in source, then assigns them to the dialog's
 * fields; a view that is required but absent makes the finder fail. unbind sets the same three
 * fields to null.
 */
package com.ralsarex.finance.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ralsarex.hjb.R;

public class GushouTicketPayDialog$$ViewBinder<T extends com.ralsarex.finance.widget.GushouTicketPayDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field in the error the finder reports if the id is
        // absent or the cast fails.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.et_verify_code = (GridPasswordView) finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'"), R.id.et_verify_code, "field 'et_verify_code'");
        target.ll_cancel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel'"), R.id.ll_cancel, "field 'll_cancel'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the bound views be collected after unbinding.
        target.tv_title = null;
        target.et_verify_code = null;
        target.ll_cancel = null;
    }

}
