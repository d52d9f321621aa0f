/*
 * When run, calls clear on the activity's image view before recycling the bitmap, so the view is
 * cleared before the bitmap's memory is released.
 */
package com.selsavex.picselect;

import android.graphics.Bitmap;

class RecycleBitmapTask implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;

    RecycleBitmapTask(CropImageActivity cropImageActivity, Bitmap bitmap) {
        this.activity = cropImageActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.imageView.clear();
        this.bitmap.recycle();
    }
}
