/*
 * Updates MainActivity's top-right message button, reached through the parent
 * TabPageChangeListener. A true unread flag shows the new-message icon; a false flag or a null
 * response shows the no-message icon.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FlagDto;
import com.ralsarex.hjb.R;

class MessageFlagCallback extends RequestCallback<FlagDto> {
    final TabPageChangeListener parent;
    
    MessageFlagCallback(TabPageChangeListener listener) { parent = listener; }
    
    @Override
    public void onSuccess(FlagDto flagDto) {
        if (flagDto != null) {
            if (flagDto.isFlag()) {
                parent.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_new);
            } else {
                parent.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
            }
        } else {
            parent.activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
        }
    }
}
