/*
 * Background job that downloads one image and hands the result, null on failure, to the loader's
 * memory cache. It then posts the result to the handler as message 0 with the bitmap as its
 * object.
 */
package com.ralsarex.hjb.pub.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadTask implements Runnable {

    @Override
    public void run() {
        Bitmap bitmap = asyncImageLoader.downloadBitmap(url);
        asyncImageLoader.memoryCache.put(url, bitmap);
        Message message = handler.obtainMessage(0, bitmap);
        handler.sendMessage(message);
    }
    
    ImageLoadTask(
            AsyncImageLoader asyncImageLoader,
            String url,
            Handler handler) {
        super();
        this.asyncImageLoader = asyncImageLoader;
        this.url = url;
        this.handler = handler;
    }
    final String url;
    final Handler handler;
    final AsyncImageLoader asyncImageLoader;

}
