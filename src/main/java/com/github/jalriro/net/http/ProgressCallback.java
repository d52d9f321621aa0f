/*
 * Progress listener for multipart requests: each update goes to the ActivityCallback when dispatch
 * created one, otherwise straight to the RequestCallback if it is non-null. The ActivityCallback
 * itself forwards to the same RequestCallback, so the caller gets each update once either way.
 */
package com.github.jalriro.net.http;

import com.github.jalriro.net.NetResponse;

class ProgressCallback implements NetResponse.ProgressListener {
    final NetClient client;
    final ActivityCallback activityCallback;
    final RequestCallback callback;

    ProgressCallback(NetClient client,ActivityCallback activityCallback,RequestCallback callback) {
        this.client = client;
        this.activityCallback = activityCallback;
        this.callback = callback;
    }

    @Override
    public void onProgress(int statusCode, String url, long fileSize, long finishSize, long percent) {

        // update ui if necessay
        if (activityCallback != null) {
            activityCallback.onProgress(statusCode, url, fileSize, finishSize,
                    percent);
        } else {
            if (callback != null) {
                callback.onProgress(statusCode, url, fileSize,
                        finishSize, percent);
            }
        }
    }
}
