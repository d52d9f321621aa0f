package com.ralsarex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	
	private GestureDetector  gestureDetector = new GestureDetector(new ScrollGestureListener());

	private boolean verticalScroll = true;
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	View.OnTouchListener     touchListener;
	

	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		//如果触摸事件结束，重置滚动标记为垂直方向
		if(ev.getAction() == MotionEvent.ACTION_UP){
			verticalScroll = true;
		}
		// Both conditions must hold to intercept, so horizontal swipes stay with the children.
		// Because of &, the detector sees every event, even ones ScrollView does not want to intercept.
		return super.onInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
		
	}
	
	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Once a gesture is judged horizontal, it stays horizontal until ACTION_UP resets the
			// flag. Equal distances count as vertical.
			if(verticalScroll){
				if(Math.abs(distanceY) < Math.abs(distanceX)){
					verticalScroll = false;
				}else{
					verticalScroll =true;
				}
			}
			return verticalScroll;
		}

	}

}
