package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.o;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeCallback extends o<String> {
    final LoginAndRegisterActivity activity;
    
    RegisterCodeCallback(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void a(String s) {
        String newVerifyCode = null;
        try {
            JSONObject obj = new JSONObject(s);
            newVerifyCode = obj.getString("newVerifyCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.apiClient.register(activity.phoneNumber, activity.password, newVerifyCode,
                activity.phoneNumber, new RegisterSuccessCallback(this));
    }
    
    @Override
    public void a(Exception e) {
        Toast.makeText(activity, com.github.jalriro.net.ext.e.d(e.getMessage()), Toast.LENGTH_SHORT).show();
        super.a(e);
    }
}
