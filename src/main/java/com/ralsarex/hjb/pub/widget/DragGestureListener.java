/*
 * Turns gestures on a DragLinearlayout into calls on its dragListener. A single tap reports a
 * click, and each scroll step reports a new position. onDown returns true so the detector keeps
 * receiving the rest of the gesture.
 */
package com.ralsarex.hjb.pub.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DragGestureListener implements GestureDetector.OnGestureListener {
    final DragLinearlayout layout;

    DragGestureListener(DragLinearlayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (layout.dragListener != null) {
            layout.dragListener.onClick(layout);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = e1.getX();
        float y = e1.getY();
        float rawX = e2.getRawX();
        float rawY = e2.getRawY() - layout.statusBarHeight;
        if (layout.dragListener != null) {
            // The position is the finger's screen point minus where the finger first touched
            // inside the view, and y never goes below dragThreshold. For example, a touch at
            // (30,20) with raw (200,500) and a status bar of 50 gives (170, max(dragThreshold,
            // 430)).
            layout.dragListener.onDrag(layout, (int) (rawX - x), Math.max(
                    layout.dragThreshold, (int) (rawY - y)));
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
