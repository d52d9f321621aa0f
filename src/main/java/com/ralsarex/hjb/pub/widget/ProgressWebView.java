/*
 * A WebView that shows a thin progress bar at the top of its visible area while pages load. The
 * bar is a child view placed with AbsoluteLayout params and moved on every scroll so it stays at
 * the top. The internal ProgressChromeClient is installed once in the constructor.
 * setWebChromeClient only records the caller's client, which then receives forwarded progress,
 * title, alert and prompt events.
 */
package com.ralsarex.hjb.pub.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.ralsarex.hjb.R;

/**
 * 带进度的webview
 */
public class ProgressWebView extends WebView {

    /**
     * Child view of this WebView, updated by ProgressChromeClient and moved in onScrollChanged.
     */
    private ProgressBar progressBar;
    /**
     * The caller's client. While it is null, only the internal handling runs.
     */
    private WebChromeClient userChromeClient;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // Full width, 4 pixels high, starting at the content origin.
        progressBar
                .setLayoutParams(new AbsoluteLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 4, 0, 0));
        progressBar.setProgressDrawable(getResources().getDrawable(
                R.drawable.webview_progress));
        addView(progressBar);
        // Calls the superclass directly, because the override below only stores the client and
        // would not install this one.
        super.setWebChromeClient(new ProgressChromeClient());
        setVerticalScrollBarEnabled(false);
    }

    /**
     * 重写setWebChromeClient，保存外部设置的client并由内部client转发
     * 
     * @param client
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Does not replace the installed client, so the progress bar keeps working whatever the
        // caller passes. Passing null stops the forwarding.
        this.userChromeClient = client;
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again and sets its progress, so each
            // new load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            // 处理WebView的WebChromeClient重载的方法
            if (userChromeClient != null) {
                userChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 处理WebView的WebChromeClient重载的方法
            if (userChromeClient != null) {
                userChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissions.Callback callback) {
            // Asks the user before granting location access to the page. OK grants it, while
            // Cancel or closing the dialog denies it. No answer is remembered, because the last
            // argument is false. This event is not forwarded to the caller's client.
            new AlertDialog.Builder(getContext())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    callback.invoke(origin, true, false);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    callback.invoke(origin, false, false);
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                JsResult result) {
            // Alerts and prompts go to the caller's client when one is set, and otherwise to the
            // default WebChromeClient handling.
            return userChromeClient != null ? userChromeClient.onJsAlert(view,
                    url, message, result) : super.onJsAlert(view, url, message,
                    result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                String defaultValue, JsPromptResult result) {
            return userChromeClient != null ? userChromeClient.onJsPrompt(view,
                    url, message, defaultValue, result) : super.onJsPrompt(
                    view, url, message, defaultValue, result);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams abLayoutParams = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        // Children scroll with the content, so the bar is moved to the new scroll offset to stay
        // at the top of what is visible.
        abLayoutParams.x = l;
        abLayoutParams.y = t;
        progressBar.setLayoutParams(abLayoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
