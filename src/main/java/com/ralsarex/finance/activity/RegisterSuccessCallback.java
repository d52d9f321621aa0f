package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.o;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

class RegisterSuccessCallback extends o<String> {
    final RegisterCodeCallback parent;
    
    RegisterSuccessCallback(RegisterCodeCallback parent) { this.parent = parent; }
    
    @Override
    public void a(String s) {
        ToastUtil.showToast(parent.activity, R.string.tip_new_register_success);
        parent.activity.requestMsgCode(parent.activity.password);
    }
    
    @Override
    public void a(Exception e) {
        Toast.makeText(parent.activity, com.github.jalriro.net.ext.e.d(e.getMessage()), Toast.LENGTH_SHORT).show();
        super.a(e);
    }
}
