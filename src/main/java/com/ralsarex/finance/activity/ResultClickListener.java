package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;

class ResultClickListener implements View.OnClickListener {
	final ResultInfoActivity activity;
	final Intent intent;

	ResultClickListener(ResultInfoActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// "click_to" must hold a Class as a Serializable extra.
		Class<?> c = (Class<?>) intent.getSerializableExtra("click_to");
		if (c != null) {
			Intent i = new Intent(activity, c);
			// CLEAR_TOP removes the activities above the target when the target is already in the
			// task.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.launch(i);
		}
		activity.finish();
	}
}
