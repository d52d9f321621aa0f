/*
 * Shows the registration protocol in a WebView. onCreate sets the layout first, so the
 * findViewById calls in initWebView find the checkbox and WebView. The page is loaded from a fixed
 * address passed through UrlUtils.rewrite. JavaScript, DOM storage and database storage are
 * enabled, and cached copies are preferred over the network.
 */
package com.ralsarex.hjb.register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.github.jalriro.net.http.UrlUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

/**
 * <p>
 * 注册协议
 * </p>
 */
public class RegisterProtocolActivity extends VehicleActivity {

    private CheckBox receiveCheckBox;
    private WebView protocolWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        super.initTop();
        setTitle(getString(R.string.register_protocol));
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        receiveCheckBox = (CheckBox) findViewById(R.id.cb_receive);
        protocolWebView = (WebView) findViewById(R.id.wv_protocol);
        protocolWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale, and goes to the
        // network only when no cached copy exists.
        protocolWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // This chrome client grants any geolocation prompt raised by the page.
        protocolWebView.setWebChromeClient(new ProtocolWebChromeClient(this));
        protocolWebView.getSettings().setDomStorageEnabled(true);
        protocolWebView.getSettings().setDatabaseEnabled(true);
        protocolWebView.loadUrl(UrlUtils.rewrite("http://download.company.example/app/licence.html"));
        protocolWebView.requestFocus(View.FOCUS_DOWN);
    }

    private void initLayout() {
        setContentView(R.layout.reg_protocol);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }
}
