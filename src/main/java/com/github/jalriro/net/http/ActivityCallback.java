/*
 * Adapts a RequestCallback to the activity-bound callback base class. Each event reaches the
 * wrapped callback only when that callback is non-null, and success and error also run the
 * ActivityBoundCallback handling first. handleStart and handleFinish become onStart and onFinish
 * of the wrapped callback. ResponseCallback and ProgressCallback send events here instead of to
 * the raw callback whenever NetClient created one.
 */
package com.github.jalriro.net.http;

import android.app.Activity;

/**
 * 回调接口实现在activity中被调用
 *
 */
class ActivityCallback extends ActivityBoundCallback {

    final NetClient client;
    final RequestCallback callback;

    ActivityCallback(NetClient client,Activity activity, RequestCallback callback) {
        super(activity);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onProgress(int statusCode, String url, long fileSize,
                  long finishSize, long percent) {
        if (callback != null) {
            callback.onProgress(statusCode, url, fileSize, finishSize, percent);
        }
    }

    @Override
    public void onContentLength(long length) {
        if (callback != null) {
            callback.onContentLength(length);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The superclass handling runs before the caller is told the result.
        super.onSuccess(obj);
        if (callback != null) {
            callback.onSuccess(obj);
        }
    }

    @Override
    public void onError(Exception e) {
        super.onError(e);
        if (callback != null) {
            callback.onError(e);
        }

    }

    @Override
    public void handleFinish(boolean isSuccess) {
        if (callback != null) {
            callback.onFinish(isSuccess);
        }
    }
}
