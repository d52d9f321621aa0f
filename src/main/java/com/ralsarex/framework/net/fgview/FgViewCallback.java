package com.ralsarex.framework.net.fgview;

/**
 * Adapter from {@link OnResponseListener} to two events: onSuccess (response and parsed body) and
 * onFailure (code and message). onResult and onError are the same two events under the other
 * names; by default onSuccess hands on to onResult and onFailure to onError, which do nothing.
 */
public abstract class FgViewCallback<T> implements OnResponseListener<T> {

    @Override
    public void onResponseFinished(Request<T> request, HttpResponse<T> response) {
        onSuccess(response, response.getBody());
    }

    @Override
    public void onResponseDataError(Request<T> request) {
        onFailure(HttpResponse.CODE_DATA_ERROR, NetClient.MSG_DATA_ERROR);
    }

    @Override
    public void onResponseConnectionError(Request<T> request, int code) {
        onFailure(code, NetClient.MSG_CONNECTION_ERROR);
    }

    @Override
    public void onResponseFzzError(Request<T> request, HttpResponse.ResponseStatus status) {
        onFailure(status.getCode(), status.getMessage());
    }

    public void onSuccess(HttpResponse<T> response, T body) {
        onResult(response, body);
    }

    public void onResult(HttpResponse<T> response, T body) {
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    public void onError(int code, String message) {
    }
}
