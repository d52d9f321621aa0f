/*
 * Shows one push message by reading the PushMessageDto passed as a serializable intent extra and
 * putting its title, creation time and content into three bound text views.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.PushMessageDto;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class MessageDetailActivity extends VehicleActivity {

    @Bind(R.id.tv_message_title)
    TextView tv_message_title;

    @Bind(R.id.tv_message_time)
    TextView tv_message_time;

    @Bind(R.id.tv_message_content)
    TextView tv_message_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        Intent intent = getIntent();
        if (null != intent) {
            // If the extra is missing, the views keep whatever text the layout gives them.
            PushMessageDto dto = (PushMessageDto) intent.getSerializableExtra("PushMessageDto");
            if (null != dto) {
                tv_message_title.setText(dto.getMessageTitle());
                tv_message_time.setText(dto.getCreateTime());
                tv_message_content.setText(dto.getMessageContent());
            }
        }
    }
}
