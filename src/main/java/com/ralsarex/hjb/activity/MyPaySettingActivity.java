/*
 * Payment settings screen that links to bank card management and to setting or changing the pay
 * password. onCreate registers a broadcast receiver for the "cm.huijia.setting" action, and
 * onDestroy unregisters it. onCreate also starts an asynchronous user-info fetch, whose reply goes
 * to a PaySettingUserResponseHandler. The ll_noset row uses userBean's pay-password flag to choose
 * the next screen.
 */
package com.ralsarex.hjb.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.widget.MySwitchBtn;

public class MyPaySettingActivity extends VehicleActivity implements
		View.OnClickListener {
	TextView titleView = null;

	private MySwitchBtn assistantSwitch = null;

	private LinearLayout totalAmountLayout;
	private LinearLayout noSetLayout;

	/**
	 * No method of this class assigns it, and while it is null, taps on the ll_noset row are
	 * ignored.
	 */
	HjbUserBean userBean;

	private BroadcastReceiver receiver = new PaySettingReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_my_paysetting);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cm.huijia.setting");
		// Maximum priority lets this receiver run first when the action is sent as an ordered
		// broadcast.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(receiver, intentFilter);

		super.initTop();

		findViewById(R.id.ll_banklistmanager).setOnClickListener(this);
		totalAmountLayout = (LinearLayout) findViewById(R.id.ll_totalamount);
		noSetLayout = (LinearLayout) findViewById(R.id.ll_noset);

		titleView = (TextView) findViewById(R.id.tv_title);
		assistantSwitch = (MySwitchBtn) findViewById(R.id.sb_assistant);
		assistantSwitch.setImageResource(R.drawable.order_check_green,
				R.drawable.order_check_white, R.drawable.order_check);
		assistantSwitch.setSwitchState(false);
		assistantSwitch
				.setOnSwitchListener(new SwitchChangeListener(this));
		noSetLayout.setOnClickListener(this);

		loadUserInfo();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.ll_banklistmanager:
			Intent intent = new Intent(this, HjbBankListActivity.class);
			intent.putExtra("title", getString(R.string.tip_bankcard_manager));
			intent.putExtra("from", MyPaySettingActivity.class.getSimpleName());
			launch(intent);
			break;
		case R.id.ll_noset:
			if (userBean != null) {
				// Flag "0" opens the SMS step in set mode (TypeCode "2", typepwd "setpwd"), and
				// "1" opens the change/reset menu; any other value does nothing.
				if (userBean.getPayPasswordFlag().equals("0")) {
					Intent issetpaypwd = new Intent(this,
							MysmscodeActivity.class);
					issetpaypwd.putExtra("TypeCode", "2");
					issetpaypwd.putExtra("typepwd", "setpwd");
					startActivity(issetpaypwd);
				} else if (userBean.getPayPasswordFlag().equals("1")) {
					startActivity(new Intent(this,
							Mychange_resetPaypwdActivity.class));
				}
			}
			break;
		}
	}

	final void loadUserInfo() {
		PaySettingUserRequest userInfoRequest = new PaySettingUserRequest(
				this, this);
		HjbDateInterface.getInstance().fetchUserInfo(userInfoRequest,
				new PaySettingUserResponseHandler(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it, the registration would outlive the
		// destroyed activity.
		unregisterReceiver(receiver);
	}
}
