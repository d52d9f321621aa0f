package com.ralsarex.hjb.pub.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for uploads.
 */
public class BitmapUtils {

    /** Upper bound of the JPEG bytes produced by compressBitmap, while the quality allows it. */
    public static final int MAX_BYTES = 100 * 1024;

    /**
     * JPEG bytes of the bitmap; the quality steps down from 90 by 10 until the bytes fit in
     * MAX_BYTES, or 10 is reached.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
