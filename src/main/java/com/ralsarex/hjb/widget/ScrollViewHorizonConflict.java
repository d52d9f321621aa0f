/*
 * ScrollView that takes over a touch stream only when its own intercept logic agrees and the
 * gesture is mainly vertical, so horizontal swipes inside it reach child views.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralsarex.framework.view.ObservableScrollView;

/**
 * 上下滑动与水平滑动滚动事件冲突的控件
 *
 */
public class ScrollViewHorizonConflict extends ObservableScrollView {
	private GestureDetector gestureDetector;

	public ScrollViewHorizonConflict(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new HorizonScrollGestureListener());
		// Turns off the fading edge at the top and bottom.
		setFadingEdgeLength(0);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The non-short-circuit & makes the gesture detector see every event, including the DOWN
		// it needs, even when super returns false.
		return super.onInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
	}
	
	class HorizonScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Vertical wins when its distance is larger, e.g. dx 3, dy 10 gives true; equal
			// distances give false.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
		
	}

}
