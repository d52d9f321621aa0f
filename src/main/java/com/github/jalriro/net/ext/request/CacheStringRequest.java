/*
 * Takes the text that CacheRequest has already unwrapped from the envelope, or the whole body when
 * there is no envelope, and returns it unchanged as the result.
 */
package com.github.jalriro.net.ext.request;

/**
 * A request whose result is the payload text.
 */
public class CacheStringRequest extends CacheRequest<String> {

    public CacheStringRequest(String url, ResponseListener listener) {
        super(url, listener);
    }

    public CacheStringRequest(int method, String url, ResponseListener listener) {
        super(method, url, listener);
    }

    @Override
    protected String parse(String payload) {
        return payload;
    }
}
