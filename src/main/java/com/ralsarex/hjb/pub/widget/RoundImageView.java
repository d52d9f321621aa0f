/*
 * Draws the image's drawable as a circle centered in the padded content area. onDraw turns the
 * drawable into a bitmap through toBitmap, scales it so its shorter side matches the circle's
 * diameter, centers it, and paints the circle with a BitmapShader. The paint and matrix fields are
 * reused on every draw, but a new shader is built each time.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像、银行图标）：图片按中心裁剪后画在内切圆里
 */
public class RoundImageView extends ImageView {

    /**
     * Anti-aliasing smooths the circle's edge; the shader on this paint is replaced on every draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when there is no drawable or the padding leaves no room, and since
        // super.onDraw is not called, the view then stays empty.
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float diameter = Math.min(width, height);
        // Center crop: the shorter side of the bitmap fills the circle.
        float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 200×100 content area gives diameter 100 and left = paddingLeft + 50, so the
        // circle sits in the horizontal center.
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        shaderMatrix.setScale(scale, scale);
        // Example: a 300×200 bitmap in a 100 circle gets scale 0.5 and becomes 150×100, and its x
        // shift is left + (100 - 150) / 2 = left - 25, so 25 px on each side falls outside the
        // circle.
        shaderMatrix.postTranslate(left + (diameter - bitmap.getWidth() * scale) / 2f,
                top + (diameter - bitmap.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        float radius = diameter / 2f;
        canvas.drawCircle(left + radius, top + radius, radius, paint);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size is rasterized at the view's size, at least 1×1, so
        // createBitmap never gets a zero dimension.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's own bounds are saved and restored, so drawing it into the temporary
        // bitmap leaves its bounds as they were.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }
}
