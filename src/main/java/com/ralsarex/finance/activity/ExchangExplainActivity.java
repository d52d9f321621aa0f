/*
 * Shows an explanation layout with a close icon; onCloseDialog is declared for ButterKnife's
 * @OnClick binding on iv_close and finishes the activity.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class ExchangExplainActivity extends VehicleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_explain);
	}

	@OnClick(R.id.iv_close)
	public void onCloseDialog(View view){
		this.finish();
	}
}
