/*
 * WebChromeClient for the protocol page's WebView. It grants every geolocation prompt without
 * asking the user and leaves title handling to the default behaviour.
 */
package com.ralsarex.hjb.register;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProtocolWebChromeClient extends WebChromeClient {

    final RegisterProtocolActivity activity;

    ProtocolWebChromeClient(RegisterProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // true allows access; false means the grant is not retained, so the page is asked again
        // the next time.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);
    }
}
