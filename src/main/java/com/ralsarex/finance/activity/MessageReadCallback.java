/*
 * After the server accepts the read request, sets the message's status to "2001", redraws the list
 * and opens the message detail. MessageListAdapter colours only "2002" white, so this row gets the
 * window background.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PushMessageDto;

class MessageReadCallback extends RequestCallback<String> {

    final MessageCenterActivity activity;

    final PushMessageDto message;

    MessageReadCallback(MessageCenterActivity activity, PushMessageDto message) {
        this.activity = activity;
        this.message = message;
    }


    @Override
    public void onSuccess(String msg) {
        message.setMessageStatus("2001");
        this.activity.adapter.notifyDataSetChanged();
        this.activity.openDetail(message);
    }
}
