package com.ralsarex.hjb.pub.webview;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;

/**
 * The process-wide java.net.CookieHandler (VehicleApp installs it as the default): holds the
 * session cookies of every HttpURLConnection request, and hands them to the WebViews.
 */
public class HuijiaCookieManager extends CookieManager {

    public HuijiaCookieManager() {
        super(null, CookiePolicy.ACCEPT_ALL);
    }

    /** Forgets every cookie. */
    public void clear() {
        getCookieStore().removeAll();
    }

    /**
     * The cookies that a request to uri would carry, as "k=v; k2=v2" ("" when none).
     */
    public String getCookieStr(URI uri) {
        String path = uri.getPath() == null || uri.getPath().length() == 0 ? "/" : uri.getPath();
        boolean secure = "https".equalsIgnoreCase(uri.getScheme());
        StringBuilder sb = new StringBuilder();
        for (HttpCookie cookie : getCookieStore().get(uri)) {
            if (cookie.hasExpired() || (cookie.getSecure() && !secure)) {
                continue;
            }
            if (cookie.getPath() != null && !path.startsWith(cookie.getPath())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return sb.toString();
    }
}
