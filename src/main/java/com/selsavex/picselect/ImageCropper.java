package com.selsavex.picselect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralsarex.hjb.pub.util.MediaFiles;

/**
 * Picking a picture (camera or gallery) and cropping it in CropImageActivity.
 * Usage: pickImage(activity, type) answers onActivityResult with REQUEST_PICK;
 * of(source, output).withDefaults().start(activity) answers with REQUEST_CROP, RESULT_OK and
 * getOutput(result), or RESULT_ERROR and getError(result).
 */
public class ImageCropper {

    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;

    /** pickImage type: take a photo with the camera into MediaFiles.getTempFilePath(ctx, 0). */
    public static final String TYPE_CAMERA = "takephone";
    /** pickImage type: choose a picture from the gallery (its Uri comes back as the data). */
    public static final String TYPE_GALLERY = "selectpic";

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_ERROR = "error";

    private final Intent cropIntent;

    private ImageCropper(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    /** A crop of the picture source, written as JPEG to destination. */
    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    /** Square crop frame. */
    public ImageCropper withDefaults() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    Intent getIntent(Context context) {
        cropIntent.setClass(context, CropImageActivity.class);
        return cropIntent;
    }

    /** The Uri of the cropped picture in a RESULT_OK crop result. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    /** What went wrong, in a RESULT_ERROR crop result. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Opens the camera (TYPE_CAMERA) or the gallery (TYPE_GALLERY) for REQUEST_PICK. */
    public static void pickImage(Activity activity, String type) {
        if (TYPE_CAMERA.equals(type)) {
            MediaFiles.takePhoto(activity, REQUEST_PICK, MediaFiles.getTempFilePath(activity, 0));
        } else if (TYPE_GALLERY.equals(type)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            try {
                activity.startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                activity.startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            }
        }
    }
}
