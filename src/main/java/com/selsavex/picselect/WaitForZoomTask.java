package com.selsavex.picselect;

import java.util.concurrent.CountDownLatch;

/**
 * Background part of starting a crop: waits until the image view has reset its zoom on the UI
 * thread, then has the crop frame built there.
 */
class WaitForZoomTask implements Runnable {
    final CropImageActivity activity;

    WaitForZoomTask(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CountDownLatch latch = new CountDownLatch(1);
        activity.handler.post(new ResetZoomTask(this, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        new CropImageActivity.HighlightBuilder(activity).build();
    }
}
