package com.github.jalriro.net.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.github.jalriro.net.NetRequestQueue;
import com.github.jalriro.net.http.UrlUtils;

import java.io.File;

/**
 * Builds the started request queue (Volley toolbox): a disk cache in the app's cache dir and a
 * HurlStack whose UrlRewriter applies {@link UrlUtils#rewrite(String)} to every request.
 */
public class Volley {
    private static final String CACHE_DIR = "volley";
    private static final int DEFAULT_THREADS = 4;

    public static NetRequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, DEFAULT_THREADS);
    }

    /**
     * threadPoolSize is the number of network dispatcher threads.
     */
    public static NetRequestQueue newRequestQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        HurlStack stack = new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return UrlUtils.rewrite(originalUrl);
            }
        });
        NetRequestQueue queue = new NetRequestQueue(new DiskBasedCache(cacheDir),
                new BasicNetwork(stack), threadPoolSize);
        queue.start();
        return queue;
    }
}
