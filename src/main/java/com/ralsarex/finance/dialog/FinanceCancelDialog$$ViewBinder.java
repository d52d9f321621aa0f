/*
 * bind looks up both views in the dialog's layout, assigns them to the dialog's fields and
 * attaches the click listener; unbind clears the fields.
 */
package com.ralsarex.finance.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

/**
 * Both ids are required. tv_cancel is both a field and the click target of cancel(View).
 */
public class FinanceCancelDialog$$ViewBinder<T extends FinanceCancelDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field for
    // that error message.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(
    new FinanceCancelListener(this, target)
    );
    }

    @Override public void unbind(T target) {
    target.tv_msg = null;
    target.tv_cancel = null;
    }
}
