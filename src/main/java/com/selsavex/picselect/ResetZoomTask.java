/*
 * When run, re-centers the activity's image only if the view's scale is exactly 1.0, then counts
 * down the latch in every case, so a thread waiting on it is released.
 */
package com.selsavex.picselect;

import java.util.concurrent.CountDownLatch;

class ResetZoomTask implements Runnable {
    final WaitForZoomTask task;
    final CountDownLatch latch;

    ResetZoomTask(WaitForZoomTask task, CountDownLatch latch) {
        this.task = task;
        this.latch = latch;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.task.activity.imageView.getScale() == 1.0f) {
            this.task.activity.imageView.centerImage();
        }
        this.latch.countDown();
    }
}
