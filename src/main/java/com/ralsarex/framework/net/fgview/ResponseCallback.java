package com.ralsarex.framework.net.fgview;

import android.util.Log;

/**
 * Listener whose three error events all arrive at {@link #onResponseFailure}, always with a
 * status: the server's code and message, or a client-side code (HTTP status or -1 for no reply,
 * -2 for an unreadable reply).
 */
public abstract class ResponseCallback<T> implements OnResponseListener<T> {

    private static final String TAG = "ResponseCallback";

    @Override
    public abstract void onResponseFinished(Request<T> request, HttpResponse<T> response);

    @Override
    public void onResponseDataError(Request<T> request) {
        onResponseFailure(request, request.responseText,
                new HttpResponse<T>().new ResponseStatus(HttpResponse.CODE_DATA_ERROR, NetClient.MSG_DATA_ERROR));
    }

    @Override
    public void onResponseConnectionError(Request<T> request, int code) {
        onResponseFailure(request, request.responseText,
                new HttpResponse<T>().new ResponseStatus(code, NetClient.MSG_CONNECTION_ERROR));
    }

    @Override
    public void onResponseFzzError(Request<T> request, HttpResponse.ResponseStatus status) {
        onResponseFailure(request, request.responseText, status);
    }

    /**
     * Any failure. Shows nothing by default (the executor shows the error of a RequestWrapper
     * call); subclasses react here.
     *
     * @param body the reply text, null when there was no reply
     */
    public void onResponseFailure(Request<T> request, String body, HttpResponse.ResponseStatus status) {
        Log.w(TAG, "request failed: " + request.getUrl() + " " + status.getCode() + " " + status.getMessage());
    }
}
