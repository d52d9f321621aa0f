/*
 * Pairs a bitmap with a rotation in degrees, and derives both the displayed size and the matrix
 * that draws the bitmap rotated about its center. Width and height swap when the rotation is an
 * odd multiple of 90.
 */
package com.selsavex.picselect;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class RotateBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Reduced modulo 360 here (450 becomes 90), but setRotation stores its argument as given.
        this.rotation = rotation % 360;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getImageMatrix() {
        Matrix matrix = new Matrix();
        if (this.bitmap == null || this.rotation == 0) {
            return matrix;
        }
        // Moves the bitmap's center to the origin, rotates, then shifts so the rotated bounds
        // start at zero. For a 200x100 bitmap at 90 degrees: translate by (-100,-50), rotate, then
        // translate by (50,100) inside 100x200 bounds.
        matrix.preTranslate(-(this.bitmap.getWidth() / 2), -(this.bitmap.getHeight() / 2));
        matrix.postRotate(this.rotation);
        matrix.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
        return matrix;
    }

    public boolean isSwapped() {
        // Integer division: 90 and 270 give 1 and 3 (swapped), 0 and 180 give even values, and 45
        // gives 0 (not swapped).
        return (this.rotation / 90) % 2 != 0;
    }

    public int getRotatedHeight() {
        if (this.bitmap == null) {
            return 0;
        }
        return isSwapped() ? this.bitmap.getWidth() : this.bitmap.getHeight();
    }

    public int getRotatedWidth() {
        if (this.bitmap == null) {
            return 0;
        }
        return isSwapped() ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }

    /**
     * Nulls the field after recycling, so a second call does nothing.
     */
    public void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }
}
