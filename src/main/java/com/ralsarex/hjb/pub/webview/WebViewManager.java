/*
 * Keeps one inflated WebView layout per activity class name and moves the app's own HTTP cookies
 * into the WebView cookie store. getInstance creates and caches a manager on first use; callers
 * attach getMainView and drive getWebView, and synCookies must run before loading a page that
 * needs the session. A per-manager map records which URLs have been marked logged in. The static
 * clear() drops every manager and all WebView cookies, so the next getInstance inflates fresh
 * views.
 */
package com.ralsarex.hjb.pub.webview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.jalriro.net.http.UrlUtils;
import com.ralsarex.hjb.R;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

/** webview控制器，为了登录统一直接控制webview */
public class WebViewManager {

    /** 这个webview控制类按Activity类名缓存 */
    private static HashMap<String, WebViewManager> mWebViewManagerCache = new HashMap<String, WebViewManager>();

    /** key：链接 value：状态值 */
    private HashMap<String, Boolean> mStatusCache = new HashMap<String, Boolean>();

    public static String userId;

    /** 视图布局，此处默认用R.layout.huijia_webview */
    private View mMainView;

    /** 用于构造单例的webview，此处默认用huijia_webview中的webview */
    private HuijiaWebView mWebView;

    private WebViewManager(Activity activity) {
        // Inflated with the first caller's activity; later activities of the same class reuse this
        // view and WebView.
        mMainView = LayoutInflater.from(activity).inflate(R.layout.huijia_webview, null);
        mWebView = (HuijiaWebView) mMainView.findViewById(R.id.wv_instance);
    }

    public static WebViewManager getInstance(Activity activity) {
        // Keyed by simple class name; a miss creates and stores a manager, so later calls from any
        // instance of that class return the same one.
        WebViewManager webViewManager = mWebViewManagerCache.get(activity.getClass().getSimpleName());
        if (webViewManager == null) {
            webViewManager = new WebViewManager(activity);
            mWebViewManagerCache.put(activity.getClass().getSimpleName(), webViewManager);
        }
        return webViewManager;
    }

    public View getMainView() {
        return mMainView;
    }

    public HuijiaWebView getWebView() {
        return mWebView;
    }

    public void setIsLogin(String url, boolean isLogin) {
        this.mStatusCache.put(url, isLogin);
    }

    public boolean isLogin(String url) {
        // A URL that was never marked counts as not logged in.
        return mStatusCache.get(url) == null ? false : mStatusCache.get(url);
    }

    /**
     * 清除缓存的webview控制器和cookie
     */
    public static void clear() {
        userId = null;
        mWebViewManagerCache.clear();
        clearAllCookies();
    }

    public static void clearAllCookies() {
        CookieManager.getInstance().removeAllCookie();
    }

    public void synCookies(String url) {
        // The page loads from the rewritten URL, and the cookies were stored for that host.
        url = UrlUtils.rewrite(url);
        SystemCookieManager mSystemCookies = new SystemCookieManager(getWebView());
        mSystemCookies.setCookiesEnabled(true);
        URI uri;
        try {
            uri = new URI(url);
            // android.webkit.CookieManager.setCookie takes one cookie per call.
            for (String cookie : ((HuijiaCookieManager) CookieHandler.getDefault()).getCookieStr(uri).split("; ")) {
                if (cookie.length() > 0) {
                    mSystemCookies.setCookie(url, cookie);
                }
            }
        } catch (URISyntaxException e) {
            // On a malformed URL no cookies are copied, but the sync below still runs.
            e.printStackTrace();
        }
        // Pushes the in-memory cookies to the WebView's persistent store, which older platforms
        // need before the page can see them.
        CookieSyncManager.createInstance(getWebView().getContext()).sync();
    }

    /**
     * 装饰url，追加fromstate=app参数
     */
    public static String getDocoratedUrl(String url) {
        // Appends only when absent: /page becomes /page?fromstate=app and /page?id=1 becomes
        // /page?id=1&fromstate=app.
        if (!url.contains("fromstate=app")) {
            url += url.contains("?") ? "&fromstate=app" : "?fromstate=app";
        }
        return url;
    }

}
