/*
 * Wraps the process-wide android.webkit.CookieManager for one WebView: the constructor turns on
 * third-party cookies for that WebView on API 21 and above, and the other methods pass straight
 * through to the shared cookie store, so cookies set through any instance are seen by every
 * WebView in the app.
 */
package com.ralsarex.hjb.pub.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

class SystemCookieManager {

    protected final WebView webView;
    private final CookieManager cookieManager;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SystemCookieManager(final WebView webView) {
        this.webView = webView;
        cookieManager = CookieManager.getInstance();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        }
    }

    public void setCookiesEnabled(final boolean enabled) {
        cookieManager.setAcceptCookie(enabled);
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }
    public String getCookie(String url){
        return cookieManager.getCookie(url);
    }

    public void clearCookies() {
        cookieManager.removeAllCookie();
    }

    public void flush() {
        // flush exists only from API 21; on older versions this method does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }

}
