/*
 * Pay-password menu with two rows: one opens FinanceChangePwdActivity to change the password, the
 * other opens FinanceForgetpaypwdValidateActivity to verify identity for a forgotten password.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class FinanceMychange_resetPaypwdActivity extends VehicleActivity implements android.view.View.OnClickListener{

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
	/**
	 * The base class handles the click first; then only the two rows set up in onCreate start a
	 * screen, and other ids fall through with no action.
	 */
	@Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_changepwd:
            	Intent changepwdintent=new Intent(this,FinanceChangePwdActivity.class);
		         startActivity(changepwdintent);
                break;
            case R.id.ll_modifypwd:
            	Intent intentmodify=new Intent(this, FinanceForgetpaypwdValidateActivity.class);
                startActivity(intentmodify);
                break;
        }
    }
}
