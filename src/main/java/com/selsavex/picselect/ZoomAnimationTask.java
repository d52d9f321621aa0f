/*
 * One frame of a linear zoom animation: each run computes the scale for the elapsed time, applies
 * it about a fixed center, and reposts itself to the view's handler until the duration is reached.
 */
package com.selsavex.picselect;

class ZoomAnimationTask implements Runnable {
    final ImageViewTouchBase view;
    final float durationMs;
    final long startTime;
    final float oldScale;
    final float incrementPerMs;
    final float centerX;
    final float centerY;

    ZoomAnimationTask(ImageViewTouchBase imageViewTouchBase, float durationMs, long startTime, float oldScale, float incrementPerMs, float centerX, float centerY) {
        this.view = imageViewTouchBase;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.oldScale = oldScale;
        this.incrementPerMs = incrementPerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Elapsed time is capped at the duration, so the final frame lands exactly on oldScale +
        // incrementPerMs * durationMs. For example, with oldScale 1, increment 0.002, duration 500
        // and 600 ms elapsed, min is 500 and the target is 2.
        float min = Math.min(this.durationMs, (float) (System.currentTimeMillis() - this.startTime));
        float target = this.oldScale + (this.incrementPerMs * min);
        this.view.zoomTo(target, this.centerX, this.centerY);
        // Keep animating until the duration has elapsed
        if (min < this.durationMs) {
            this.view.handler.post(this);
        }
    }
}
