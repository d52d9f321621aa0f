package com.ralsarex.hjb.pub.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.jalriro.net.http.UrlUtils;

/**
 * Keeps link navigation inside the WebView and sends it through UrlUtils.rewrite like the first
 * load.
 */
public class HuijiaWebViewClient extends WebViewClient {

    public HuijiaWebViewClient() {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String target = UrlUtils.rewrite(url);
        if (!target.equals(url)) {
            view.loadUrl(target);
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
