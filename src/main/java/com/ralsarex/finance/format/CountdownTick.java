/*
 * Performs one countdown step for ButtonCountdown. While seconds remain and the view is usable, it
 * shows the remaining seconds, disables the view and reposts itself one second later. With
 * setSeconds(3) the text reads 3, 2, then 1, and the fourth run resets the view and shows the
 * resend text. If the view is gone or the Activity is finishing, it calls stop instead.
 */
package com.ralsarex.finance.format;

import android.app.Activity;
import android.widget.TextView;

class CountdownTick implements Runnable {

	final ButtonCountdown owner;
	
	CountdownTick(ButtonCountdown owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		// finished stays true when no Activity is known, and turns false once the Activity is
		// finishing.
		boolean finished = true;
		if(owner.activityRef!=null && owner.activityRef.get()!=null){
			Activity activity = owner.activityRef.get();
			if(activity!=null){
				boolean finishing = activity.isFinishing();
				finished = !finishing;
			}
		}
		
		TextView view = null;
		if(owner.viewRef!=null){
			view = owner.viewRef.get();
		}
		if (owner.remainingSeconds > 0 && finished && view!=null) {
			String message = "%s秒后可发送";
			view.setText(String.format(message, owner.remainingSeconds));
			if(-1!=owner.countdownColor){
				view.setTextColor(owner.countdownColor);
			}
			view.setEnabled(false);
			owner.handler.postDelayed(this, 1000);
			owner.remainingSeconds--;
		} else {
			if(owner.remainingSeconds<=0&& finished && view!=null){
				owner.reset();
				view.setText("重新发送");
			}else{
				owner.stop();
			}
			
		}
	}
}
