/*
 * Back button handler for MessageWebActivity. It steps back through the WebView history while
 * there is any, and finishes the activity only when no earlier page remains.
 */
package com.ralsarex.hjb.activity;

import android.view.View;

class MessageWebBackListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    MessageWebBackListener(MessageWebActivity messagewebactivity) {
        activity = messagewebactivity;
    }

    final MessageWebActivity activity;
}
