/*
 * Wires a MessageDetailActivity's three text views. bind finds each required view by id in title,
 * time and content order, casts it, and stores it in the matching target field. unbind sets all
 * three fields to null so the activity no longer holds the views.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class MessageDetailActivity$$ViewBinder<T extends com.ralsarex.finance.activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description if the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'");
        target.tv_message_title = finder.castView(view, R.id.tv_message_title, "field 'tv_message_title'");
        view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tv_message_time'");
        target.tv_message_time = finder.castView(view, R.id.tv_message_time, "field 'tv_message_time'");
        view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
        target.tv_message_content = finder.castView(view, R.id.tv_message_content, "field 'tv_message_content'");
    }

    @Override
    public void unbind(T target) {
        target.tv_message_title = null;
        target.tv_message_time = null;
        target.tv_message_content = null;
    }
}
