/*
 * Shows a web page in a ProgressWebView, taking its URL and title from intent extras and using a
 * string resource when the title is empty. JavaScript is enabled and a MessageWebViewClient is
 * installed before loading. The hardware back key steps back through the page history before
 * leaving the screen.
 */
package com.ralsarex.hjb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.github.jalriro.net.http.UrlUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.widget.ProgressWebView;

public class MessageWebActivity extends VehicleActivity {

	ProgressWebView webView;
	public final static String EXTRA_URL="url";
	public final static String EXTRA_TITLE="title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_webview);
		super.initTop();

		String title=getIntent().getStringExtra(EXTRA_TITLE);
		setTitle(TextUtils.isEmpty(title)?getString(R.string.h_wohuijia):title);
		
		initWebView();
	}

	private void initWebView() {
		webView = (ProgressWebView) findViewById(R.id.wv_web);
		String url = getIntent().getStringExtra(EXTRA_URL);

		// The suffix starts with "?", so the incoming URL is expected to carry no query of its
		// own; ".../support-bank.html" becomes ".../support-bank.html?fromstate=app".
		url += "?fromstate=app";
		
		ToastUtil.showDebugToast(this, url);
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setWebViewClient(new MessageWebViewClient(this));
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.loadUrl(UrlUtils.rewrite(url));

		findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(
				new MessageWebBackListener(this));
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Returns true after goBack so the activity stays open; when there is no history, the key
		// goes to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
