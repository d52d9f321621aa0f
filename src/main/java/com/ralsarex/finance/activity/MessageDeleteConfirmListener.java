/*
 * Confirm button of the delete dialog. It closes the dialog and calls deleteMessage with the
 * message id and the row position. MessageDeleteCallback holds such a position to remove the row
 * after the server succeeds.
 */
package com.ralsarex.finance.activity;

import android.content.DialogInterface;

import com.ralsarex.finance.bean.PushMessageDto;

class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {

    final MessageCenterActivity activity;

    final PushMessageDto message;

    final int position;

    MessageDeleteConfirmListener(MessageCenterActivity activity, PushMessageDto message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteMessage(this.message.getMsgId(), this.position);
    }
}
