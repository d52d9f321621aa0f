package com.ralsarex.hjb.pub.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap into its view, unless the view has since been given another URL (a
 * recycled list row).
 */
class DefaultImageCallback implements AsyncImageLoader.ImageLoadCallback {

    final AsyncImageLoader loader;
    final ImageView view;

    DefaultImageCallback(AsyncImageLoader loader, ImageView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, String url) {
        if (bitmap != null && url != null && url.equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
