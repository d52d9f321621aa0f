/*
 * Second step of the password reset, showing the new and confirm password form.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class RestPwd_twoActivity extends VehicleActivity {



    @Bind(R.id.btn_submit) Button btn_submit;
    @Bind(R.id.et_newpwd)EditText et_newpwd;
    @Bind(R.id.et_okpwd) EditText et_okpwd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_pwd_two);
    }

    /**
     * The switch has no cases, so every click gets only the superclass handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

        }
    }
}
