/*
 * Loads the picture named by the intent's data, subsampled and turned upright by its Exif
 * orientation, and shows it in a CropImageView so the user can frame part of it. onCreate runs
 * initViews, then setupFromIntent, then startCrop, and finishes at once if no picture was decoded.
 * HighlightBuilder adds the frame on the UI thread through handler. Saving runs as a background
 * job: cropBitmap cuts the framed part out of rotateBitmap, saveOutput writes it, and work posted
 * to handler shows it and finishes on the UI thread.
 */
package com.selsavex.picselect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.ralsarex.hjb.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture of the intent's data Uri with a crop frame (square with
 * ImageCropper.withDefaults()). Save crops the framed part, writes it as JPEG to the
 * MediaStore.EXTRA_OUTPUT Uri and returns RESULT_OK with that Uri; a picture that can't be read
 * or written returns ImageCropper.RESULT_ERROR with the error; Cancel returns RESULT_CANCELED.
 */
public class CropImageActivity extends MonitoredActivity {

    /** Pictures are loaded subsampled so that their longer side is at most this. */
    private static final int MAX_SIDE = 2048;

    /**
     * Created while the activity is constructed, so it posts to the UI thread; the save job uses
     * it to hand work back there.
     */
    final Handler handler = new Handler();

    /**
     * Ratio of both the frame and the output; a fixed ratio needs both non-zero, so 0 (no extras)
     * means a free ratio.
     */
    private int aspectX;
    private int aspectY;
    private Uri sourceUri;
    private Uri saveUri;
    /**
     * 0, 90, 180 or 270, from the picture's Exif orientation.
     */
    private int exifRotation;

    /**
     * Stays null when decoding failed, which makes onCreate finish; recycled in onDestroy.
     */
    RotateBitmap rotateBitmap;
    /**
     * Set when a save starts and not cleared here; while true, onSaveClicked ignores clicks and
     * CropImageView refuses touches.
     */
    boolean isSaving;

    CropImageView imageView;
    HighlightView selectedHighlight;

    /**
     * Builds the crop frame on the UI thread once the picture is shown: centred, 4/5 of the
     * shorter side, in the requested aspect ratio.
     */
    static class HighlightBuilder {
        final CropImageActivity activity;

        HighlightBuilder(CropImageActivity activity) {
            this.activity = activity;
        }

        void build() {
            activity.handler.post(new UpdateHighlightTask(this));
        }

        void addHighlight() {
            RotateBitmap rotateBitmap = activity.rotateBitmap;
            if (rotateBitmap == null) {
                return;
            }
            HighlightView hv = new HighlightView(activity.imageView);
            int width = rotateBitmap.getRotatedWidth();
            int height = rotateBitmap.getRotatedHeight();
            Rect imageRect = new Rect(0, 0, width, height);

            // Example: a rotated 1000×800 picture gives cropWidth 800*4/5 = 640; with 16:9 the
            // height becomes 640*9/16 = 360, with 3:4 the width becomes 640*3/4 = 480, and the
            // frame is placed at ((1000-cropWidth)/2, (800-cropHeight)/2).
            int cropWidth = Math.min(width, height) * 4 / 5;
            int cropHeight = cropWidth;
            boolean fixedAspect = activity.aspectX != 0 && activity.aspectY != 0;
            if (fixedAspect) {
                if (activity.aspectX > activity.aspectY) {
                    cropHeight = cropWidth * activity.aspectY / activity.aspectX;
                } else {
                    cropWidth = cropHeight * activity.aspectX / activity.aspectY;
                }
            }
            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;
            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
            // imageRect uses the rotated size, so the frame, and later getCropRect, are in
            // coordinates of the upright picture.
            hv.setup(activity.imageView.getUnrotatedMatrix(), imageRect, cropRect, fixedAspect);
            activity.imageView.add(hv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);
        initViews();
        setupFromIntent();
        // A failed read leaves an error result set, and a missing data Uri leaves none, so
        // finishing here returns either the error or RESULT_CANCELED.
        if (rotateBitmap == null) {
            finish();
            return;
        }
        startCrop();
    }

    private void initViews() {
        imageView = (CropImageView) findViewById(R.id.crop_image);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    /**
     * The Uri is opened three times, for Exif, for bounds and for pixels, because each read
     * consumes its stream. Read and out-of-memory failures are logged and become an error result,
     * leaving rotateBitmap null.
     */
    private void setupFromIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            aspectX = extras.getInt(ImageCropper.EXTRA_ASPECT_X);
            aspectY = extras.getInt(ImageCropper.EXTRA_ASPECT_Y);
            saveUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
        }
        sourceUri = intent.getData();
        if (sourceUri == null) {
            return;
        }
        InputStream is = null;
        try {
            exifRotation = readExifRotation(sourceUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateSampleSize(sourceUri);
            is = getContentResolver().openInputStream(sourceUri);
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            // decodeStream returns null for data it can't decode; throwing gives that case the
            // same error result as a failed read.
            if (bitmap == null) {
                throw new IOException("Cannot decode " + sourceUri);
            }
            rotateBitmap = new RotateBitmap(bitmap, exifRotation);
        } catch (IOException e) {
            CropLog.logError("Error reading image: " + e.getMessage(), e);
            setResultException(e);
        } catch (OutOfMemoryError e) {
            CropLog.logError("OOM reading image: " + e.getMessage(), e);
            setResultException(e);
        } finally {
            closeSilently(is);
        }
    }

    /**
     * Mirrored or transposed orientations, a missing tag and a failed read all give 0.
     */
    private int readExifRotation(Uri uri) {
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uri);
            ExifInterface exif = new ExifInterface(is);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            CropLog.logError("Error reading Exif rotation", e);
            return 0;
        } finally {
            closeSilently(is);
        }
    }

    /**
     * Decodes only the bounds, then doubles the sample size until the longer side fits MAX_SIDE.
     * Example: for 5000×3000, 5000 and 2500 are above 2048 but 5000/4 = 1250 is not, so 4, and the
     * picture decodes at about 1250×750.
     */
    private int calculateSampleSize(Uri uri) throws IOException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            is = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            closeSilently(is);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize <<= 1;
        }
        return sampleSize;
    }

    private void startCrop() {
        if (isFinishing()) {
            return;
        }
        imageView.setImageRotateBitmapResetBase(rotateBitmap, true);
        JobUtil.startBackgroundJob(this, null, "请稍候…", new WaitForZoomTask(this), handler);
    }

    private void onSaveClicked() {
        if (selectedHighlight == null || isSaving) {
            return;
        }
        isSaving = true;
        // The rectangle is taken on the UI thread before the job starts, so later frame changes
        // don't affect this save.
        final Rect cropRect = selectedHighlight.getCropRect();
        JobUtil.startBackgroundJob(this, null, "正在保存图片…", new Runnable() {
            @Override
            public void run() {
                saveCrop(cropRect);
            }
        }, handler);
    }

    /** On the save job's thread: crops, shows the result while writing it, then finishes. */
    private void saveCrop(Rect cropRect) {
        Bitmap cropped = null;
        try {
            // Bitmap.createBitmap rejects a width or height of 0 or less with
            // IllegalArgumentException; that and out-of-memory set an error result and leave
            // cropped null.
            cropped = cropBitmap(cropRect);
        } catch (IllegalArgumentException e) {
            CropLog.logError("Cannot crop " + cropRect, e);
            setResultException(e);
        } catch (OutOfMemoryError e) {
            CropLog.logError("OOM cropping image: " + e.getMessage(), e);
            setResultException(e);
        }
        if (cropped != null) {
            handler.post(new ApplyBitmapTask(this, cropped));
            saveOutput(cropped);
            // Posted only after saveOutput returns, so it runs once compression is done.
            handler.post(new RecycleBitmapTask(this, cropped));
        }
        // Posted in every case, so whichever result was set, OK, error or none, is delivered.
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /** The part of the (rotated) picture inside cropRect, upright. */
    private Bitmap cropBitmap(Rect cropRect) {
        int outWidth = cropRect.width();
        int outHeight = cropRect.height();
        // With a fixed ratio the height is recomputed from the width, so integer rounding of the
        // frame can't break the ratio: a 1:1 frame cast to 641×640 gives a 641×641 output.
        if (aspectX != 0 && aspectY != 0) {
            outHeight = outWidth * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        Matrix matrix = rotateBitmap.getImageMatrix();
        // Shifting by the frame's top-left corner puts that corner at the output's origin;
        // everything outside outWidth×outHeight is clipped.
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        canvas.drawBitmap(rotateBitmap.getBitmap(), matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    private void saveOutput(Bitmap cropped) {
        // Without EXTRA_OUTPUT nothing is written and no result is set here.
        if (saveUri == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = getContentResolver().openOutputStream(saveUri);
            if (out == null) {
                throw new IOException("Cannot open " + saveUri);
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // Reached only after compress and flush return without an IOException.
            setResultUri(saveUri);
        } catch (IOException e) {
            CropLog.logError("Cannot write " + saveUri, e);
            setResultException(e);
        } finally {
            closeSilently(out);
        }
    }

    /** Shows the cropped picture without a frame. */
    void applyBitmap(Bitmap bitmap) {
        imageView.highlightViews.clear();
        // Clearing the frames keeps them from being drawn over the result; rotation is 0 because
        // the crop is already upright.
        imageView.setImageRotateBitmapResetBase(new RotateBitmap(bitmap, 0), true);
        imageView.centerImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rotateBitmap != null) {
            rotateBitmap.recycle();
        }
    }

    private void setResultUri(Uri uri) {
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, uri));
    }

    private void setResultException(Throwable throwable) {
        setResult(ImageCropper.RESULT_ERROR, new Intent().putExtra(ImageCropper.EXTRA_ERROR, throwable));
    }

    /**
     * Accepts null for streams that were never opened and ignores close failures.
     */
    private static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
