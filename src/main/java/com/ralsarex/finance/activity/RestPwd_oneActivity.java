/*
 * First step of a password reset: the activity listens to its own next and send-code buttons, and
 * next opens the second step.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class RestPwd_oneActivity extends VehicleActivity {



    @Bind(R.id.btn_next) Button btn_next;
    @Bind(R.id.btn_sendcode) Button btn_sendcode;
    @Bind(R.id.et_phone)EditText et_phone;
    @Bind(R.id.et_smscode) EditText et_smscode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_pwd_one);
        // The activity is passed as the listener, so taps on both buttons arrive in onClick below.
        btn_next.setOnClickListener(this);
        btn_sendcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_next:
                // Only btn_next is handled, opening the second step; other ids, btn_sendcode
                // included, get only the superclass handling.
                Intent intent = new Intent(this,RestPwd_twoActivity.class);
                startActivity(intent);
                break;
        }
    }

}
