/*
 * Keeps link navigation inside MessageWebActivity's WebView and passes every requested URL through
 * UrlUtils.rewrite first.
 */
package com.ralsarex.hjb.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.jalriro.net.http.UrlUtils;

class MessageWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(UrlUtils.rewrite(s));
        // Returning true tells the WebView the load is handled here, so the unrewritten URL is not
        // loaded as well.
        return true;
    }

    MessageWebViewClient(MessageWebActivity messagewebactivity) {
        super();
        activity = messagewebactivity;
    }

    final MessageWebActivity activity;
}
