/*
 * Captures an activity and a bitmap at construction and, when run, passes that bitmap to the
 * activity's applyBitmap method.
 */
package com.selsavex.picselect;

import android.graphics.Bitmap;

class ApplyBitmapTask implements Runnable {
    final CropImageActivity activity;
    final Bitmap bitmap;

    ApplyBitmapTask(CropImageActivity cropImageActivity, Bitmap bitmap) {
        this.activity = cropImageActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.applyBitmap(this.bitmap);
    }
}
