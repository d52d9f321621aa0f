/*
 * A LinearLayout that hands all its touch events to a GestureDetector backed by
 * DragGestureListener, which is given this view. It precomputes a status bar height and a drag
 * threshold and holds an optional DragListener, all in package-visible fields.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.framework.util.ScreenUtils;

import java.lang.reflect.Field;

public class DragLinearlayout extends LinearLayout {
    private GestureDetector gestureDetector;

    int statusBarHeight, dragThreshold;

    DragListener dragListener;

    public DragLinearlayout(Context context) {
        super(context);
        initGesture();
    }

    public DragLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGesture();
    }

    /**
     * 初始化手势
     */
    private void initGesture() {
        statusBarHeight = getStatusBarHeight();
        // 45 converted by ScreenUtils.dip2px, plus 5 pixels; if the conversion gives 90, the
        // threshold is 95.
        dragThreshold = ScreenUtils.dip2px(getContext(), 45) + 5;
        gestureDetector = new GestureDetector(getContext(), new DragGestureListener(this));
    }

    /**
     * Get the status bar height.
     * 
     */
    private final int getStatusBarHeight() {
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection; any
            // failure leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = (Integer) field.get(obj);
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's return value is passed on, so this layout keeps receiving a gesture's
        // later events only when the detector reports that it handled the down event.
        return gestureDetector.onTouchEvent(ev);
    }


    /** drag 监听器 */
    public static interface DragListener {
        void onDrag(View view, int x, int y);

        void onClick(View view);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }
}
