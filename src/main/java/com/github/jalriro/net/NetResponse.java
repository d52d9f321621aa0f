package com.github.jalriro.net;

/**
 * Response-side types of the jalriro layer.
 */
public class NetResponse {

    /**
     * Upload progress of a multipart request.
     */
    public interface ProgressListener {
        void onProgress(int statusCode, String url, long fileSize, long finishSize, long percent);
    }
}
