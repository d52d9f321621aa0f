package com.ralsarex.framework.net.fgview;

/**
 * Receives the outcome of a request sent through {@link NetClient}, on the main thread. Exactly one
 * method is called per request.
 */
public interface OnResponseListener<T> {

    /**
     * The reply arrived and was parsed.
     */
    void onResponseFinished(Request<T> request, HttpResponse<T> response);

    /**
     * The parser could not read the reply.
     */
    void onResponseDataError(Request<T> request);

    /**
     * No reply, or an HTTP status outside 2xx (then code is that status; -1 without a reply).
     */
    void onResponseConnectionError(Request<T> request, int code);

    /**
     * The server answered with a business error code and message.
     */
    void onResponseFzzError(Request<T> request, HttpResponse.ResponseStatus status);
}
