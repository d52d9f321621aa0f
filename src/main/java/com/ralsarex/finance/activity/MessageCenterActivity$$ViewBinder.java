/*
 * Binds the message list view of a MessageCenterActivity: bind looks up the required view by id
 * and casts it into the target's pslv_message field, and unbind sets that field back to null.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MessageCenterActivity$$ViewBinder<T extends com.ralsarex.finance.activity.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pslv_message, "field 'pslv_message'");
        target.pslv_message = finder.castView(view, R.id.pslv_message, "field 'pslv_message'");
    }

    @Override
    public void unbind(T target) {
        target.pslv_message = null;
    }
}
