/*
 * Binds each row of the message center list, reading the message from
 * MessageCenterActivity.messages at the row position. Each row is tinted by read status and reset
 * from any sideways offset. It is labelled with type, title, content and time, and its delete
 * button is tied to that message and position.
 */
package com.ralsarex.finance.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.PushMessageDto;
import com.ralsarex.hjb.R;

import java.util.List;

class MessageListAdapter extends BaseListAdapter<PushMessageDto> {

    final MessageCenterActivity activity;

    MessageListAdapter(MessageCenterActivity activity, Context context, int layoutId, List<PushMessageDto> items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, int position) {
        PushMessageDto message = (PushMessageDto) this.activity.messages.get(position);
        View itemView = viewHolder.getConvertView();
        // Status "2002" gets white and any other status, including null, gets the window
        // background colour.
        if (String.valueOf(2002).equals(message.getMessageStatus())) {
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
        } else {
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.lc_window_bg));
        }
        // A recycled row view may keep a horizontal scroll offset from its previous row, so it is
        // moved back to zero.
        if (itemView.getScrollX() != 0) {
            itemView.scrollTo(0, 0);
        }

        // A null or empty type falls back to the fixed label "通知".
        if (TextUtils.isEmpty(message.getMessageType())) {
            viewHolder.setText(R.id.tv_type, "通知");
        } else {
            viewHolder.setText(R.id.tv_type, message.getMessageType());
        }

        viewHolder.setText(R.id.tv_title, message.getMessageTitle());
        viewHolder.setText(R.id.tv_content, "    " + message.getMessageContent());
        viewHolder.setText(R.id.tv_datetime, message.getCreateTime());

        viewHolder.getView(R.id.btn_delete).setOnClickListener(new MessageDeleteClickListener(this, message, position));
    }
}
