/*
 * ButterKnife binder for BottomDialog: bind looks up the three buttons in the dialog's content and
 * stores them in the dialog's fields, and unbind clears them again.
 */
package com.ralsarex.finance.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class BottomDialog$$ViewBinder<T extends BottomDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all three buttons.
    view = finder.findRequiredView(source, R.id.btn_first, "field 'btn_first'");
    target.btn_first = finder.castView(view, R.id.btn_first, "field 'btn_first'");
    view = finder.findRequiredView(source, R.id.btn_second, "field 'btn_second'");
    target.btn_second = finder.castView(view, R.id.btn_second, "field 'btn_second'");
    view = finder.findRequiredView(source, R.id.btn_third, "field 'btn_third'");
    target.btn_third = finder.castView(view, R.id.btn_third, "field 'btn_third'");
    }

    /**
     * Nulls every field so the dialog no longer holds the views.
     */
    @Override public void unbind(T target) {
    target.btn_first = null;
    target.btn_second = null;
    target.btn_third = null;
    }
}
