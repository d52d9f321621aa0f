package com.github.jalriro.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * URL helpers: query building, and the one setting that points every request at another server.
 */
public class UrlUtils {

    /**
     * System property holding the base (scheme + host [+ port]) that replaces the scheme and host
     * of every http(s) URL, e.g. "http://127.0.0.1:8080". Unset or empty: URLs stay as written.
     */
    public static final String API_BASE_PROPERTY = "hjb.api.base";

    /**
     * Appends the params as URL-encoded "k=v" pairs, after '?' or '&'. A null or empty map leaves
     * the url unchanged.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(separator).append(encode(entry.getKey())).append('=')
                    .append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the scheme and host of an http(s) URL with the hjb.api.base setting, keeping path
     * and query; "https://jr.lender.example/halo/x?a=1" becomes "http://127.0.0.1:8080/halo/x?a=1".
     */
    public static String rewrite(String url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (url == null || base == null || base.length() == 0) {
            return url;
        }
        String lower = url.toLowerCase();
        int start;
        if (lower.startsWith("http://")) {
            start = 7;
        } else if (lower.startsWith("https://")) {
            start = 8;
        } else {
            return url;
        }
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(end);
    }
}
