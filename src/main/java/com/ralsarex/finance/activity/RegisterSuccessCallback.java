/*
 * Second step of registration, reaching the activity through the parent RegisterCodeCallback. On
 * success it shows the registration-success tip and asks for a message code using the stored
 * password. On error it toasts the parsed server message, then runs the base handler.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

class RegisterSuccessCallback extends RequestCallback<String> {
    final RegisterCodeCallback parent;
    
    RegisterSuccessCallback(RegisterCodeCallback parent) { this.parent = parent; }
    
    @Override
    public void onSuccess(String s) {
        ToastUtil.showToast(parent.activity, R.string.tip_new_register_success);
        parent.activity.requestMsgCode(parent.activity.password);
    }
    
    @Override
    public void onError(Exception e) {
        Toast.makeText(parent.activity, com.github.jalriro.net.http.ErrorInfo.parseMessage(e.getMessage()), Toast.LENGTH_SHORT).show();
        super.onError(e);
    }
}
