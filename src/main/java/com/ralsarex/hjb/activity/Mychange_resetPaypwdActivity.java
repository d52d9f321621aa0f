/*
 * Menu offering two ways to change the pay password: entering the old one in ResetPwdActivity, or
 * resetting it through an SMS code in MysmscodeActivity. Each choice finishes this screen after
 * starting the next one, so back does not return here.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class Mychange_resetPaypwdActivity extends VehicleActivity implements
		View.OnClickListener {

	private LinearLayout changePwdLayout;
	private LinearLayout modifyPwdLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_chaneresetpaypwd);
		super.initTop();
		super.setTitle(getString(R.string.title_paypwd));

		changePwdLayout = (LinearLayout) findViewById(R.id.ll_changepwd);
		modifyPwdLayout = (LinearLayout) findViewById(R.id.ll_modifypwd);
		changePwdLayout.setOnClickListener(this);
		modifyPwdLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.ll_changepwd: // 修改密码
			startActivity(new Intent(this, ResetPwdActivity.class));
			this.finish();
			break;
		case R.id.ll_modifypwd: // 通过短信验证码重置密码
			// TypeCode "3" marks the reset flow; the first-time set flow from the settings screen
			// uses "2".
			Intent smscodepwd = new Intent(this, MysmscodeActivity.class);
			smscodepwd.putExtra("typepwd", "resetpwd");
			smscodepwd.putExtra("TypeCode", "3");
			startActivity(smscodepwd);
			this.finish();
			break;
		default:
			break;
		}

	}

}
