/*
 * Shows the password-reset result layout; onCreate only inflates it.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class ResetPwdResultActivity extends VehicleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_result);
    }

}
