package com.github.jalriro.net.ext.request;

import java.util.Map;

/**
 * A multipart request whose payload is read into an object of the given class.
 */
public class MultipartObjectRequest<T> extends MultipartRequest<T> {
    private final Class<T> clazz;

    public MultipartObjectRequest(String url, ResponseListener listener, Class<T> clazz) {
        super(url, listener);
        this.clazz = clazz;
    }

    /**
     * formParams may be null; NetClient sets them later through setFormParams.
     */
    public MultipartObjectRequest(int method, String url, Map<String, String> formParams,
                                  ResponseListener listener, Class<T> clazz) {
        super(method, url, listener);
        this.clazz = clazz;
        if (formParams != null) {
            setFormParams(formParams);
        }
    }

    @Override
    protected T parse(String payload) {
        return parseAs(payload, clazz);
    }
}
