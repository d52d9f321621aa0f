/*
 * Entry screen for opening an account. Its single button opens HjbInputInfoActivity and passes
 * along the data extra this screen received; that screen compares the extra to "0" to decide
 * whether phone verification is needed.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class HjbEstablishActivity extends VehicleActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_establish);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(R.string.hjb_establish);
        
        findViewById(R.id.btn_open).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_open:// 立即开户
                Intent intent = new Intent(this, HjbInputInfoActivity.class);
                // Forwarded unchanged. A missing extra is forwarded as null, which the next screen
                // treats as not "0".
                intent.putExtra("data", getIntent().getStringExtra("data"));
                startActivity(intent);
                break;
        }

    }
}
