/*
 * Counts down the code button once per second through the activity's handler.
 */
package com.ralsarex.finance.activity;

class SendCodeCountdownTask implements Runnable {
	int time;
	final RealNameAuthenticationActivity activity;

	SendCodeCountdownTask(RealNameAuthenticationActivity activity) {
		this.activity = activity;
		// Each run shows the value and then decrements it, so the shown values run from 60 down to
		// 1, and the label at 0 replaces "1" at once.
		time = 60;
	}

	@Override
	public void run() {
		activity.btn_code.setText("" + time--);
		if (time == 0) {
			activity.btn_code.setText("重新获取");
			activity.btn_code.setClickable(true);
			activity.btn_code.setEnabled(true);
			// The task stops by not posting itself again and by removing any pending post of
			// itself.
			activity.handler.removeCallbacks(this);
		} else {
			activity.handler.postDelayed(this, 1000);
		}
	}
}
