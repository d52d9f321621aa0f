/*
 * A plain mutable holder that callers fill in. Every field is public and has a usable default, so
 * only the values that differ need setting.
 */
package com.github.jalriro.net.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Everything one request needs: url, params, headers, body, files and the per-request options
 * NetClient copies onto the Volley request.
 */
public class RequestInfo {

    public enum ContentType {
        CT_JSON, CT_XML, CT_DEFAULT
    }

    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
    public String body;
    public ContentType contentType = ContentType.CT_DEFAULT;
    public Map<String, File> files;
    public Object tag;
    /**
     * Each instance gets its own DefaultRetryPolicy with Volley's default timeout and retry
     * settings.
     */
    public RetryPolicy retryPolicy = new DefaultRetryPolicy();
    public Request.Priority priority = Request.Priority.NORMAL;
    public int timeoutMs = 15000;
    public boolean showErrorToast = true;
    public boolean bindToActivity = true;
    public boolean needLogin;
    public boolean forceRefresh;
    public boolean useCache = true;
    public long freshDuration;
    public long staleDuration;

    /**
     * params is created lazily, so it stays null until the first addParam. A repeated key
     * overwrites the earlier value, and a null value is stored as given.
     */
    public void addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put(key, value);
    }
}
