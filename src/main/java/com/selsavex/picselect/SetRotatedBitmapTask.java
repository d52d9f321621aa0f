/*
 * Captures a view, a rotate-bitmap and a reset flag; when run, it passes the bitmap and flag to
 * the view's setImageRotateBitmapResetBase, deferring that call until the runnable executes.
 */
package com.selsavex.picselect;

class SetRotatedBitmapTask implements Runnable {
    final ImageViewTouchBase view;
    final RotateBitmap rotateBitmap;
    final boolean reset;

    SetRotatedBitmapTask(ImageViewTouchBase imageViewTouchBase, RotateBitmap rotateBitmap, boolean reset) {
        this.view = imageViewTouchBase;
        this.rotateBitmap = rotateBitmap;
        this.reset = reset;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.view.setImageRotateBitmapResetBase(this.rotateBitmap, this.reset);
    }
}
