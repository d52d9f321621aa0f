package com.github.jalriro.net.ext.request;

/**
 * A request whose payload is read into an object of the given class.
 */
public class CacheObjectRequest<T> extends CacheRequest<T> {
    private final Class<T> clazz;

    public CacheObjectRequest(String url, ResponseListener listener, Class<T> clazz) {
        super(url, listener);
        this.clazz = clazz;
    }

    public CacheObjectRequest(int method, String url, ResponseListener listener, Class<T> clazz) {
        super(method, url, listener);
        this.clazz = clazz;
    }

    @Override
    protected T parse(String payload) {
        return parseAs(payload, clazz);
    }
}
