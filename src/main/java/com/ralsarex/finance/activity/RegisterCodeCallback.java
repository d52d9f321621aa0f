/*
 * First step of registration. It reads newVerifyCode from the JSON response and passes it to
 * apiClient.registerUser, with the phone number (also given as the last argument) and the
 * password. registerUser's result goes to RegisterSuccessCallback. Errors toast the parsed server
 * message before the base handler runs.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeCallback extends RequestCallback<String> {
    final LoginAndRegisterActivity activity;
    
    RegisterCodeCallback(LoginAndRegisterActivity activity) { this.activity = activity; }
    
    @Override
    public void onSuccess(String s) {
        String newVerifyCode = null;
        try {
            JSONObject obj = new JSONObject(s);
            // If the body is not JSON or lacks this key, the exception is only printed, and
            // registerUser still runs with a null code.
            newVerifyCode = obj.getString("newVerifyCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.apiClient.registerUser(activity.phoneNumber, activity.password, newVerifyCode,
                activity.phoneNumber, new RegisterSuccessCallback(this));
    }
    
    @Override
    public void onError(Exception e) {
        Toast.makeText(activity, com.github.jalriro.net.http.ErrorInfo.parseMessage(e.getMessage()), Toast.LENGTH_SHORT).show();
        super.onError(e);
    }
}
