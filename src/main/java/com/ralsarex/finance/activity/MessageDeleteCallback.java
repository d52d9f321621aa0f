/*
 * After the server confirms a delete, removes the message at the stored position, redraws the
 * list, and shows the empty view if that was the last one. The position is fixed when the delete
 * starts, so the list must not shift before this reply arrives.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;

class MessageDeleteCallback extends RequestCallback<String> {

    final MessageCenterActivity activity;

    final int position;

    MessageDeleteCallback(MessageCenterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String msg) {
        this.activity.messages.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        if (this.activity.messages.size() == 0) {
            this.activity.showEmptyView();
        }
    }
}
