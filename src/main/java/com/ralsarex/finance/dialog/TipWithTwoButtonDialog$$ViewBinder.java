/*
 * ButterKnife binder for TipWithTwoButtonDialog: it stores the message text and both buttons, and
 * gives the cancel button a debounced listener that ends in onLeftButtonClick.
 */
package com.ralsarex.finance.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class TipWithTwoButtonDialog$$ViewBinder<T extends TipWithTwoButtonDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    // Id btn_cancle maps to field btn_cancel; the description names both the field and the handler
    // for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancel' and method 'onLeftButtonClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancle, "field 'btn_cancel'");
    // Installed during setContentView, so a cancelListener applied later in the dialog's onCreate
    // replaces it.
    view.setOnClickListener(
    new TipCancelListener(this, target)
    );
    // No click handler is attached to the confirm button here.
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, R.id.btn_enter, "field 'btn_enter'");
    }

    @Override public void unbind(T target) {
    target.tv_msg = null;
    target.btn_cancel = null;
    target.btn_enter = null;
    }
}
