/*
 * Caches one inflated webview_instance layout and its ProgressWebView for each activity class,
 * keyed by the class's simple name. getInstance therefore returns the same root view and WebView
 * every time that activity type asks again. The cache is a static map shared by all callers and is
 * emptied only by clear(), and the isLogin flag stays with the cached instance.
 */
package com.ralsarex.hjb.pub.webview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.widget.ProgressWebView;

import java.util.HashMap;

public class SingleWebView {
    private View view;
    private ProgressWebView wv_instance;

    public View getRootView() {
        return view;
    }

    public WebView getWebView() {
        return wv_instance;
    }

    private static HashMap<String, SingleWebView> cache = new HashMap<String, SingleWebView>();

    private boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    private SingleWebView(Activity activity) {
        view = LayoutInflater.from(activity).inflate(
                R.layout.webview_instance, null);
        wv_instance = (ProgressWebView) view.findViewById(R.id.wv_instance);
    }

    /**
     * The layout is inflated with the first activity of each class and reused for later ones; two
     * classes in different packages with the same simple name share one entry.
     */
    public static SingleWebView getInstance(Activity activity) {
        SingleWebView singleWebView = cache
                .get(activity.getClass().getSimpleName());
        if (singleWebView == null) {
            singleWebView = new SingleWebView(activity);
            cache.put(activity.getClass().getSimpleName(), singleWebView);
        }
        return singleWebView;
    }

    public static void clear() {
        cache.clear();
    }
}
