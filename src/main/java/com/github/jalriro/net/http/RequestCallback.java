package com.github.jalriro.net.http;

/**
 * Callback of one request sent through {@link NetClient}. Every event has an empty default, so a
 * subclass overrides only what it needs. Errors arrive as an Exception whose message has the
 * {@link ErrorInfo} form "code:=:message".
 */
public abstract class RequestCallback<T> {

    public RequestCallback() {
    }

    public void onStart() {
    }

    public void onProgress(int statusCode, String url, long fileSize,
                           long finishSize, long percent) {
    }

    public void onContentLength(long length) {
    }

    public void onCancel() {
    }

    public abstract void onSuccess(T t);

    /**
     * onError and onFailure are the same event under two names: NetClient calls onError, which
     * hands on to onFailure.
     */
    public void onError(Exception e) {
        onFailure(e);
    }

    public void onFailure(Exception e) {
    }

    public void onFinish(boolean isSuccess) {
    }
}
