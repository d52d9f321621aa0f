/*
 * Delete-button handler that MessageListAdapter creates for each row. It carries that row's
 * message and position and passes them to the activity's confirmDelete, sending nothing itself.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.ralsarex.finance.bean.PushMessageDto;

class MessageDeleteClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;

    final PushMessageDto message;

    final int position;

    MessageDeleteClickListener(MessageListAdapter adapter, PushMessageDto message, int position) {
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.confirmDelete(this.message, this.position);
    }
}
