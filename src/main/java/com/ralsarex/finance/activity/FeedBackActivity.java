/*
 * Shows the feedback layout under a fixed title, with no fields or handlers of its own.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class FeedBackActivity extends VehicleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		setTitle("意见反馈");
	}
}
