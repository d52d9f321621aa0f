package com.selsavex.picselect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over a CropImageView. cropRect is in image coordinates, drawRect is the
 * same frame in view pixels (through matrix). The frame is moved by dragging inside it and
 * resized by dragging its edges; with a fixed aspect ratio it keeps that ratio.
 */
class HighlightView {

    static final int GROW_NONE = 1;
    static final int GROW_LEFT_EDGE = (1 << 1);
    static final int GROW_RIGHT_EDGE = (1 << 2);
    static final int GROW_TOP_EDGE = (1 << 3);
    static final int GROW_BOTTOM_EDGE = (1 << 4);
    static final int MOVE = (1 << 5);

    enum ModifyMode { None, Move, Grow }

    /** Smallest frame side, in image pixels. */
    private static final float MIN_SIZE = 25F;

    /** How near (in view pixels) a touch must be to an edge to grab it. */
    private static final float HIT_TOLERANCE = 20F;

    RectF cropRect;
    Rect drawRect;
    Matrix matrix;

    private RectF imageRect;
    private final View viewContext;
    private boolean maintainAspectRatio;
    private float initialAspectRatio;
    private boolean isFocused;
    private ModifyMode modifyMode = ModifyMode.None;

    private final Paint outsidePaint = new Paint();
    private final Paint outlinePaint = new Paint();
    private final Paint handlePaint = new Paint();

    HighlightView(View context) {
        viewContext = context;
        outsidePaint.setColor(0x88000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(3F);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
    }

    void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        this.matrix = new Matrix(m);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspectRatio;
        this.initialAspectRatio = this.cropRect.width() / this.cropRect.height();
        this.drawRect = computeLayout();
    }

    boolean hasFocus() {
        return isFocused;
    }

    void setFocus(boolean focus) {
        isFocused = focus;
    }

    void setMode(ModifyMode mode) {
        if (mode != modifyMode) {
            modifyMode = mode;
            viewContext.invalidate();
        }
    }

    void draw(Canvas canvas) {
        if (isFocused) {
            // Darken everything outside the frame.
            int w = viewContext.getWidth();
            int h = viewContext.getHeight();
            canvas.drawRect(0, 0, w, drawRect.top, outsidePaint);
            canvas.drawRect(0, drawRect.bottom, w, h, outsidePaint);
            canvas.drawRect(0, drawRect.top, drawRect.left, drawRect.bottom, outsidePaint);
            canvas.drawRect(drawRect.right, drawRect.top, w, drawRect.bottom, outsidePaint);
            outlinePaint.setColor(modifyMode == ModifyMode.None ? Color.WHITE : 0xFFFF8A00);
        } else {
            outlinePaint.setColor(0xFF000000);
        }
        canvas.drawRect(drawRect, outlinePaint);
        if (isFocused) {
            float radius = 8F;
            float cx = drawRect.left + drawRect.width() / 2F;
            float cy = drawRect.top + drawRect.height() / 2F;
            canvas.drawCircle(drawRect.left, cy, radius, handlePaint);
            canvas.drawCircle(drawRect.right, cy, radius, handlePaint);
            canvas.drawCircle(cx, drawRect.top, radius, handlePaint);
            canvas.drawCircle(cx, drawRect.bottom, radius, handlePaint);
        }
    }

    /** Which edges (or MOVE, or GROW_NONE) a touch at (x, y) in view pixels grabs. */
    int getHit(float x, float y) {
        Rect r = computeLayout();
        int retval = GROW_NONE;
        boolean verticalCheck = (y >= r.top - HIT_TOLERANCE) && (y < r.bottom + HIT_TOLERANCE);
        boolean horizCheck = (x >= r.left - HIT_TOLERANCE) && (x < r.right + HIT_TOLERANCE);
        if ((Math.abs(r.left - x) < HIT_TOLERANCE) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HIT_TOLERANCE) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HIT_TOLERANCE) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HIT_TOLERANCE) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        return retval;
    }

    /** Applies a drag of (dx, dy) view pixels to the grabbed edges or the whole frame. */
    void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        if (edge == MOVE) {
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
        } else {
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            float xDelta = dx * (cropRect.width() / r.width());
            float yDelta = dy * (cropRect.height() / r.height());
            growBy((((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1) * xDelta,
                    (((edge & GROW_TOP_EDGE) != 0) ? -1 : 1) * yDelta);
        }
    }

    void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Keep the frame inside the image.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        viewContext.invalidate();
    }

    /** Grows (or shrinks, when negative) the frame by dx on each side and dy on top and bottom. */
    void growBy(float dx, float dy) {
        if (maintainAspectRatio) {
            if (dx != 0) {
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // Not wider or taller than the image.
        if (dx > 0F && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2F;
            if (maintainAspectRatio) {
                dy = dx / initialAspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2F;
            if (maintainAspectRatio) {
                dx = dy * initialAspectRatio;
            }
        }
        r.inset(-dx, -dy);
        // Not smaller than MIN_SIZE.
        if (r.width() < MIN_SIZE) {
            r.inset(-(MIN_SIZE - r.width()) / 2F, 0F);
        }
        float heightCap = maintainAspectRatio ? (MIN_SIZE / initialAspectRatio) : MIN_SIZE;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        // Shift back inside the image.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0F);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0F);
        }
        if (r.top < imageRect.top) {
            r.offset(0F, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0F, -(r.bottom - imageRect.bottom));
        }
        cropRect.set(r);
        drawRect = computeLayout();
        viewContext.invalidate();
    }

    /** The frame in image pixels. */
    Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    /** The frame in view pixels. */
    private Rect computeLayout() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** Recomputes drawRect after matrix changed. */
    void invalidate() {
        drawRect = computeLayout();
    }
}
