package com.ralsarex.hjb.pub.util;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory bitmap cache of AsyncImageLoader, keyed by image URL. Least recently used entries
 * are dropped once the bitmaps together exceed an eighth of the heap.
 */
public class MemoryCache {

    private final LinkedHashMap<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true);

    private final long limit;

    private long size;

    public MemoryCache() {
        this(Runtime.getRuntime().maxMemory() / 8);
    }

    public MemoryCache(long limit) {
        this.limit = limit;
    }

    public synchronized Bitmap get(String url) {
        return cache.get(url);
    }

    /**
     * A failed download gives a null bitmap; it is not cached, so the next display tries again.
     */
    public synchronized void put(String url, Bitmap bitmap) {
        if (url == null || bitmap == null) {
            return;
        }
        Bitmap old = cache.put(url, bitmap);
        if (old != null) {
            size -= sizeOf(old);
        }
        size += sizeOf(bitmap);
        trim();
    }

    public synchronized void clear() {
        cache.clear();
        size = 0;
    }

    private void trim() {
        Iterator<Map.Entry<String, Bitmap>> it = cache.entrySet().iterator();
        while (size > limit && it.hasNext()) {
            size -= sizeOf(it.next().getValue());
            it.remove();
        }
    }

    private static long sizeOf(Bitmap bitmap) {
        return (long) bitmap.getRowBytes() * bitmap.getHeight();
    }
}
