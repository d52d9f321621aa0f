/*
 * Keeps the crop frames lined up with the picture as the view lays out, zooms and pans, and draws
 * them on top of it. Each frame holds its own image-to-view matrix: onLayout and zoomTo reset it
 * from getUnrotatedMatrix, while postTranslate shifts it by the same delta. A touch-down picks the
 * first frame hit, each move passes its delta to that frame, and release zooms to the frame and
 * re-centres the image.
 */
package com.selsavex.picselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The image of CropImageActivity with its crop frames (highlightViews) drawn on top. Dragging
 * moves or resizes the frame under the finger; on release the view zooms so that the frame
 * fills about 60 % of it.
 */
public class CropImageView extends ImageViewTouchBase {

    ArrayList<HighlightView> highlightViews = new ArrayList<HighlightView>();

    /**
     * The frame taking the current gesture; null between gestures and when the touch-down hit no
     * frame.
     */
    HighlightView motionHighlightView;

    private float lastX;
    private float lastY;
    /**
     * Hit bits from getHit at touch-down, reused for every move of the gesture.
     */
    private int motionEdge;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Frames are resynced only once a bitmap is shown; the focused one is also zoomed to fit
        // the new size.
        if (bitmapDisplayed.getBitmap() != null) {
            for (HighlightView hv : highlightViews) {
                hv.matrix.set(getUnrotatedMatrix());
                hv.invalidate();
                if (hv.hasFocus()) {
                    centerBasedOnHighlightView(hv);
                }
            }
        }
    }

    @Override
    protected void zoomTo(float scale, float centerX, float centerY) {
        super.zoomTo(scale, centerX, centerY);
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getUnrotatedMatrix());
            hv.invalidate();
        }
    }

    @Override
    protected void postTranslate(float deltaX, float deltaY) {
        super.postTranslate(deltaX, deltaY);
        for (HighlightView hv : highlightViews) {
            // Applying the same delta keeps the frames on the picture without recomputing them
            // from the base matrix.
            hv.matrix.postTranslate(deltaX, deltaY);
            hv.invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While saving, touches are refused, so the frame can't change after its rectangle was
        // taken.
        if (getContext() instanceof CropImageActivity && ((CropImageActivity) getContext()).isSaving) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : highlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        motionEdge = edge;
                        motionHighlightView = hv;
                        lastX = event.getX();
                        lastY = event.getY();
                        hv.setMode((edge == HighlightView.MOVE)
                                ? HighlightView.ModifyMode.Move
                                : HighlightView.ModifyMode.Grow);
                        // Leaves only the loop, so the first frame in list order that is hit takes
                        // the gesture.
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (motionHighlightView != null) {
                    centerBasedOnHighlightView(motionHighlightView);
                    motionHighlightView.setMode(HighlightView.ModifyMode.None);
                }
                motionHighlightView = null;
                centerImage();
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlightView != null) {
                    // Deltas are in view pixels since the last event; handleMotion scales them to
                    // image pixels.
                    motionHighlightView.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    ensureVisible(motionHighlightView);
                }
                // With the image no larger than the view, keep it centred.
                if (getScale() == 1F) {
                    centerImage();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Pans so that the frame is inside the view. */
    private void ensureVisible(HighlightView hv) {
        Rect r = hv.drawRect;
        int panDeltaX1 = Math.max(0, -r.left);
        int panDeltaX2 = Math.min(0, getWidth() - r.right);
        int panDeltaY1 = Math.max(0, -r.top);
        int panDeltaY2 = Math.min(0, getHeight() - r.bottom);
        // Example: in a 1080-wide view, a frame from -30 to 500 gives panDeltaX1 = 30 and pans
        // right by 30; one from 600 to 1200 gives panDeltaX2 = -120 and pans left. When both sides
        // stick out, the left or top side wins.
        int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
        int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;
        if (panDeltaX != 0 || panDeltaY != 0) {
            panBy(panDeltaX, panDeltaY);
        }
    }

    /** Zooms (animated) so that the frame takes about 60 % of the view, and keeps it in view. */
    private void centerBasedOnHighlightView(HighlightView hv) {
        Rect drawRect = hv.drawRect;
        float width = drawRect.width();
        float height = drawRect.height();
        // Example: a 1080×1920 view and a 540×540 frame at scale 1 give z1 = 1.2 and z2 ≈ 2.13, so
        // zoom 1.2; the change 0.2/1.2 ≈ 17 % is above 10 %, so it zooms. Zoom never drops below
        // 1, and changes of 10 % or less are skipped.
        float z1 = getWidth() / width * .6F;
        float z2 = getHeight() / height * .6F;
        float zoom = Math.min(z1, z2);
        zoom = zoom * getScale();
        zoom = Math.max(1F, zoom);
        if ((Math.abs(zoom - getScale()) / zoom) > .1) {
            // The zoom centre is the frame's centre, mapped from image to view coordinates.
            float[] coordinates = new float[] {hv.cropRect.centerX(), hv.cropRect.centerY()};
            getUnrotatedMatrix().mapPoints(coordinates);
            zoomTo(zoom, coordinates[0], coordinates[1], 300F);
        }
        ensureVisible(hv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the picture, so the frames lie on top.
        for (HighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    public void add(HighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }
}
