package com.ralsarex.hjb.pub.util;

import android.widget.ImageView;

/**
 * Entry point for showing network images; loads through AsyncImageLoader (memory cache, then
 * download on its thread pool).
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final AsyncImageLoader loader;

    private ImageLoader() {
        loader = AsyncImageLoader.getInstance();
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void displayImage(String url, ImageView view) {
        // No disk directory: AsyncImageLoader names disk files by the last path segment only,
        // so different URLs ending alike would share one file.
        loader.displayImage(url, view, null, false);
    }

    /**
     * Shows the resource resId (0: none) until the image has loaded.
     */
    public void displayWithPlaceholder(String url, ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
        displayImage(url, view);
    }
}
