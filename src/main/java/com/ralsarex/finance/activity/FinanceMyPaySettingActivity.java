/*
 * Pay settings screen. onCreate registers a broadcast receiver for "cm.huijia.setting" at maximum
 * priority, and onDestroy unregisters it. onCreate also sets the assistant switch to off and
 * requests user info through HjbDateInterface. A tap on the "not set" row routes by the user's
 * pay-password flag: "0" opens FinanceSetPayValidateActivity to set one, "1" opens the
 * change/reset menu. The bank-list row opens HjbBankListActivity.
 */
package com.ralsarex.finance.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.HjbBankListActivity;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.widget.MySwitchBtn;

/**
 * 支付设置页面
 * 
 */
public class FinanceMyPaySettingActivity extends VehicleActivity implements
		View.OnClickListener {

	TextView titleText = null;
    private MySwitchBtn assistantSwitch = null;
    private LinearLayout totalAmountLayout=null;
	private LinearLayout noSetLayout=null;


	HjbUserBean userBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_my_paysetting);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cm.huijia.setting");
		intentFilter.setPriority(Integer.MAX_VALUE);
		// payReceiver is a field initializer, so it already exists when onCreate registers it.
		registerReceiver(payReceiver, intentFilter);
		super.initTop();
		super.setTitle(getString(R.string.title_setting));
		findViewById(R.id.ll_banklistmanager).setOnClickListener(this);
		totalAmountLayout = (LinearLayout) findViewById(R.id.ll_totalamount);
		noSetLayout = (LinearLayout) findViewById(R.id.ll_noset);
		titleText = (TextView) findViewById(R.id.tv_title);
		assistantSwitch = (MySwitchBtn) findViewById(R.id.sb_assistant);
		assistantSwitch.setImageResource(R.drawable.order_check_green,
				R.drawable.order_check_white, R.drawable.order_check);
		// The switch always starts off here, whatever the user's actual setting.
		assistantSwitch.setSwitchState(false);
		assistantSwitch
				.setOnSwitchListener(new PaySwitchListener(FinanceMyPaySettingActivity.this));
		noSetLayout.setOnClickListener(this);

		loadUserInfo();
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.ll_banklistmanager:
			Intent intent = new Intent(this, HjbBankListActivity.class);
			intent.putExtra("title",getString(R.string.tip_bankcard_manager));
			intent.putExtra("from", HjbBankListActivity.class.getSimpleName());
			launch(intent);
			break;
		case R.id.ll_noset:
			// Clicks before userBean is set do nothing. Flag "0" starts the set-password flow with
			// TypeCode "2" and typepwd "setpwd"; any flag other than "0" or "1" is ignored.
			if(userBean!=null&&userBean.getPayPasswordFlag().equals("0")){
				  Intent intentSet = new Intent(this,FinanceSetPayValidateActivity.class);
			      intentSet.putExtra("TypeCode", "2");
			      intentSet.putExtra("typepwd","setpwd");
			      startActivity(intentSet);
			}
			else if (userBean!=null&&userBean.getPayPasswordFlag().equals("1")) {

				startActivity(new Intent(this,FinanceMychange_resetPaypwdActivity.class));
			}
			break;
		}
	}

	final void loadUserInfo() {
		// The activity is passed twice to the request. The response goes to
		// UserInfoResponseCallback.
		UserInfoRequest request = new UserInfoRequest(this, this);
		HjbDateInterface.getInstance().fetchUserInfo(request, new UserInfoResponseCallback(this));
	}

	private BroadcastReceiver payReceiver = new PayStatusReceiver(FinanceMyPaySettingActivity.this);
	
    @Override  
    protected void onDestroy() {
    	super.onDestroy();
    	// Unregistering matches the registration in onCreate; without it the receiver would stay
    	// registered after the activity is destroyed.
    	unregisterReceiver(payReceiver);
    }
}
