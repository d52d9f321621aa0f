package com.ralsarex.hjb.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Every link loads inside this WebView rather than being handed to another app.
        webview.loadUrl(s);
        return true;
    }

    MessageWebViewClient(MessageWebActivity messagewebactivity) {
        super();
        activity = messagewebactivity;
    }

    final MessageWebActivity activity;
}
