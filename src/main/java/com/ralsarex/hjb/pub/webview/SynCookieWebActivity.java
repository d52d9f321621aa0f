/*
 * Shows a web page inside the single WebView held by the WebViewManager cached for this activity
 * class, optionally wrapped in a portal login URL so the app's session cookies reach the page.
 * onCreate attaches the manager's shared view, then initWebView, run from both onCreate and
 * onNewIntent, reads the intent extras, sets up title handling and the WebView clients, and loads
 * the page. checkTitle ends the session and the activity when the authentication page appears.
 * onDestroy blanks and detaches the shared WebView so the next instance can reuse it.
 */
package com.ralsarex.hjb.pub.webview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * webview界面(需要同步自定义cookie)
 */
public class SynCookieWebActivity extends VehicleActivity {

    /**
     * Intent extra; when true the native title bar is hidden even if SHOW_HTML_TITLE shows it,
     * because the hide check runs after the show step.
     */
    public static final String HIDE_NATIVE_TITLE = "hideNativeTitle";

    /**
     * Intent extra, default true; when false the title bar is never set up and page titles are not
     * copied into it.
     */
    public static final String SHOW_HTML_TITLE = "showHtmlTitle";

    /**
     * Intent extra holding the target page; when it is absent or empty, initWebView loads nothing.
     */
    public static final String URL = "url";

    public static final String FLAG = "flag";

    public static final String FLAG_REFRESH_HJB = "refesh_hjb";

    public static final String FLAG_REFRESH_HJB_HOME = "refesh_hjb_home";
    
    /** 布局文件 */
    private ViewGroup mContentView;

    /** 是否允许显示app title */
    boolean allowShowAppTitle = true;

    HuijiaWebView mWebView;

    WebViewManager mWebViewManager;

    private JsInvork mJsInvork;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.temp_hongbao_activity, null);
        setContentView(mContentView);

        // The manager is cached by activity class name, so every instance of this class gets the
        // same view and WebView until WebViewManager.clear() runs.
        mWebViewManager = WebViewManager.getInstance(this);
        mJsInvork = new JsInvork(this);
        // addView throws IllegalStateException when the shared view still has a parent, such as an
        // earlier instance's layout; the add is retried once and the activity finishes if that
        // fails too.
        try {
            mContentView.addView(mWebViewManager.getMainView(), new LinearLayout.LayoutParams(-1, -1));
        } catch (IllegalStateException ex) {
            try {
                mContentView.addView(mWebViewManager.getMainView(), new LinearLayout.LayoutParams(-1, -1));
            } catch (Exception exe) {
                finish();
            }
        }
        initWebView(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reuses the same WebView and replaces the URL and title settings; the view
        // is not added again.
        initWebView(intent);
    }

    @SuppressWarnings("deprecation")
    private void initWebView(final Intent intent) {
        mUrl = intent.getStringExtra(URL);
        allowShowAppTitle = intent.getBooleanExtra(SHOW_HTML_TITLE, true);
        str_title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(mUrl)) {
            // Adds fromstate=app once, so /page becomes /page?fromstate=app; this decorated URL is
            // what gets loaded and what is keyed in the login status cache.
            mUrl = WebViewManager.getDocoratedUrl(mUrl);
            if (allowShowAppTitle) {
                super.initTop();
                findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
                setTitle(str_title);
            }
            // Checked after the show step, so hiding wins when the two extras ask for opposite
            // things.
            if (intent.getBooleanExtra("hideNativeTitle", false)) {
                findViewById(R.id.layout_title).setVisibility(View.GONE);
            }
            mWebView = mWebViewManager.getWebView();
            // Constructed only for its side effect of accepting third-party cookies for this
            // WebView on API 21 and above.
            new SystemCookieManager(mWebView);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // removeJavascriptInterface exists from API 11; these names are Java objects some
            // system WebView builds expose to page script, and removing them keeps page script
            // from reaching them.
            if (Build.VERSION.SDK_INT > 10) {
                mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebView.removeJavascriptInterface("accessibility");
                mWebView.removeJavascriptInterface("accessibilityTraversal");
            }

            mWebView.setWebChromeClient(new HuijiaWebChromeClient(mWebView, "linkage", mJsInvork) {

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // checkTitle runs first, so the session-expiry check applies to every received
                    // title even when title display is turned off.
                    if (checkTitle(title) && allowShowAppTitle) {
                        setTitle(title);
                    }
                }

            });

            mWebView.setWebViewClient(new HuijiaWebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Skips about: pages such as the about:blank loaded in clear().
                    if (!url.startsWith("about")) {
                        String title = mWebView.getTitle();
                        // Here allowShowAppTitle is tested first, so checkTitle and the login mark
                        // only happen when page titles are shown.
                        if (allowShowAppTitle && !TextUtils.isEmpty(title) && checkTitle(title)) {
                            setTitle(title);
                            // Marks the decorated target URL, not the login wrapper URL, as logged
                            // in.
                            mWebViewManager.setIsLogin(mUrl, true);
                        }
                    }
                }
            });

            // Logged-in users go through the portal login URL with the target as its service
            // parameter; everyone else loads the target directly.
            if (VehicleApp.getInstance().isLoggedIn()) {
                String url;
                try {
                    // URLEncoder escapes ?, = and & in the target (? becomes %3F), so the target's
                    // own query stays inside the service parameter; UTF-8 is a charset every Java
                    // platform must support.
                    url = String.format("https://portal.example/portal/login?appId=%s&service=%s",
                            ToastUtil.getAppId(this), URLEncoder.encode(mUrl, "utf-8"));
                    // Cookies are copied into the WebView before loadUrl so the very first request
                    // already carries them.
                    mWebViewManager.synCookies(url);
                    Logger.debug("--------SynCookieWebActivity-----url---"+url);
                    mWebView.loadUrl(url);
                } catch (UnsupportedEncodingException e) {
                    Logger.error("SynCookieWebActivity", e.getMessage());
                }
            } else {
                mWebView.loadUrl(mUrl);
            }
        }
    }

    /**
     * Returns false and ends the session when the title equals the authentication platform's page
     * name: it shows a toast, clears every cached manager and all WebView cookies, then finishes
     * this activity.
     */
    final boolean checkTitle(String title) {
        if ("统一认证平台".equals(title)) {
            ToastUtil.showToast(SynCookieWebActivity.this, "会话过期，请重新登录或重新启动应用");
            WebViewManager.clear();
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isRunning = true;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while mContentView and mWebView are still set.
        clear();
        super.onDestroy();
    }

    private void clear() {
        if (mWebView != null) {
            // The blank page replaces the current one and clearCache(true) also removes disk cache
            // files, so the shared WebView starts empty for the next instance.
            mWebView.loadUrl("about:blank");
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
        // Detaching the shared view lets the next instance add it without hitting the
        // IllegalStateException handled in onCreate.
        mContentView.removeAllViews();
    }
    
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
        }
    }

    /** 页面url */
    String mUrl;

    /** 是否处于运行状态，通过onpause and onresume方法来管理 */
    private boolean isRunning;
    
    private String str_title;
    
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Only request code 100 with RESULT_OK is acted on; it passes the shared WebView to
        // mJsInvork.
        switch(arg0){
            case 100:
                if(arg1 == RESULT_OK) mJsInvork.goToOpenMainView(mWebView);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Back steps through the WebView's history while there is any.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) { // 表示按返回键
            mWebView.goBack(); // 后退
            return true;
        } else if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys adjust the music stream, showing the volume UI and playing a sound, and
            // are consumed.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        // Any other key, including back with no history left, closes the activity and reports the
        // key as unhandled.
        finish();
        return false;
    }

}
