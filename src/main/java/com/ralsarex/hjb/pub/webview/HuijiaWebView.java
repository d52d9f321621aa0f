package com.ralsarex.hjb.pub.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jalriro.net.http.UrlUtils;
import com.ralsarex.hjb.pub.widget.ProgressWebView;

import java.util.Map;

/**
 * The app's page WebView (layout huijia_webview, id wv_instance): a ProgressWebView whose page
 * loads go through UrlUtils.rewrite, so they reach the configured server.
 */
public class HuijiaWebView extends ProgressWebView {

    public HuijiaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(UrlUtils.rewrite(url));
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(UrlUtils.rewrite(url), additionalHttpHeaders);
    }
}
