/*
 * A multipart upload whose result is the unwrapped payload text, passed through without parsing;
 * the constructor taking only a URL and a listener sends a POST.
 */
package com.github.jalriro.net.ext.request;

/**
 * A multipart request whose result is the payload text.
 */
public class MultipartStringRequest extends MultipartRequest<String> {

    public MultipartStringRequest(String url, ResponseListener listener) {
        super(url, listener);
    }

    public MultipartStringRequest(int method, String url, ResponseListener listener) {
        super(method, url, listener);
    }

    @Override
    protected String parse(String payload) {
        return payload;
    }
}
