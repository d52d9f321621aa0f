/*
 * Runs a once-per-second countdown on a TextView by posting a CountdownTick to a Handler on the
 * main looper. Each tick reads this object's package-private fields and decides whether to keep
 * counting, reset or stop. The view is held only through a weak reference, and so is its Activity
 * when the view's context is one. Call setSeconds before start, and never call start after stop,
 * because stop nulls the handler.
 */
package com.ralsarex.finance.format;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 倒计时工具类，会改变按钮状态。
 */
public class ButtonCountdown {

	private static final int DEFAULT_SECONDS = 60;
	private int initialSeconds = DEFAULT_SECONDS;

	/**
	 * Decremented by each tick and restored from initialSeconds by reset.
	 */
	int remainingSeconds = initialSeconds;
	/**
	 * -1 means the text color is left as it is.
	 */
	int countdownColor = -1;
	
	WeakReference<TextView> viewRef;
	WeakReference<Activity> activityRef;

	Handler handler;
	private Runnable tickTask ;

	public ButtonCountdown(TextView view) {
		if(view.getContext() instanceof Activity){
			Activity activity = (Activity) view.getContext();
			activityRef = new WeakReference<Activity>(activity);
		}
		viewRef = new WeakReference<TextView>(view);
		handler = new Handler(Looper.getMainLooper());
	}

	public void setSeconds(int seconds) {
		this.remainingSeconds = seconds;
		this.initialSeconds = seconds;
	}
	
	public void setCountdownColor(int color){
		this.countdownColor = color;
	}

	/**
	 * 停止倒计时，取消计时任务并释放引用。
	 */
	public void stop() {
		if (activityRef != null) { 
			activityRef.clear(); 
		}
		viewRef.clear();
		
		if (tickTask != null && handler != null) {
			handler.removeCallbacks(tickTask);
		}
		handler = null;
	}
	
	/**
	 * 复位，取消计时任务，恢复按钮。
	 */
	public void reset() {
		if(viewRef!=null){
			TextView view = viewRef.get();
			if(view!=null){
				view.setEnabled(true); 
				if(-1!=countdownColor){
					view.setTextColor(countdownColor);
				}
			}
		}
		this.remainingSeconds = initialSeconds;
		
		if (tickTask != null && handler != null) {
			handler.removeCallbacks(tickTask);
		}
	}

	/**
	 * 开始倒计时。
	 */
	public void start() {
		if(tickTask==null){
			tickTask = new CountdownTick(this);
		}
		// The first tick runs one second after this call.
		handler.postDelayed(tickTask, 1000L);
	}

}
