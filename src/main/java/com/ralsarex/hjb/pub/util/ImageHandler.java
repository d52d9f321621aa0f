/*
 * Carries a downloaded bitmap from a pool thread back to the thread that created this handler. It
 * then passes the bitmap, with the target view and URL, to the load callback. The bitmap arrives
 * as the message object, and a null callback is simply skipped.
 */
package com.ralsarex.hjb.pub.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageHandler extends Handler {


    ImageHandler(AsyncImageLoader asyncImageLoader, AsyncImageLoader.ImageLoadCallback imageLoadCallback, ImageView imageview,
            String s) {
        super();
        this.asyncImageLoader = asyncImageLoader;
        this.imageLoadCallback = imageLoadCallback;
        this.imageview = imageview;
        url = s;
    }

    @Override
    public void handleMessage(Message message) {
        Bitmap obj = (Bitmap) message.obj;
        if (imageLoadCallback != null)
            imageLoadCallback.onBitmapLoaded(imageview, obj, url);
    }

    final AsyncImageLoader    asyncImageLoader;
    final AsyncImageLoader.ImageLoadCallback   imageLoadCallback;
    final ImageView           imageview;
    final String              url;
}
