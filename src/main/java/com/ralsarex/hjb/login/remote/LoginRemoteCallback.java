/*
 * Interprets the reply of the second login step, whose body is the raw response text. The text is
 * parsed as JSON for its code and message fields. Code 0000 marks the app status as 1 and reports
 * success to the screen callback. Any other code, a missing field or unparsable text reports an
 * error whose status number is chosen from the code. Transport failures pass the framework's own
 * status through unchanged.
 */
package com.ralsarex.hjb.login.remote;

import android.text.TextUtils;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.HttpResponse.ResponseStatus;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRemoteCallback extends ResponseCallback<String> {

    @Override
    public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
        String code = null;
        String message = null;
        // If the text is empty, or JSON parsing throws, code stays null and the reply falls to the
        // error branch.
        String resultMessage = response.getResultMessage();
        if (!TextUtils.isEmpty(resultMessage)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(resultMessage);

                code =jsonObject.getString("code");
                message =jsonObject.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
        if("0000".equals(code))
        {
            if(callback!=null)
            {
                VehicleApp.getInstance().setStatus((new StringBuilder("1")).toString());
                callback.onSuccess();
            }
        }else
        {
            Logger.error("loginremote登录失败");
            if(callback!=null)
            {
                // The default is 400, code 010012 gives 1 and 010013 gives 2. For example, a reply
                // with code 010013 reaches the callback as status 2 with the server's message,
                // which is null if that field was absent.
                int state = 400;
                if("010012".equals(code))
                    state = 1;
                else
                if("010013".equals(code))
                    state = 2;
                ResponseStatus s = response.new ResponseStatus(state, message);
                callback.onError(s);
            }
        }
    }

    @Override
    public void onResponseFailure(Request<String> req, String msg,
            ResponseStatus status) {
        // super runs the framework's default failure handling before the screen callback receives
        // the original status.
        super.onResponseFailure(req, msg, status);
        if(callback!=null)
            callback.onError(status);
    }
    
    final LoginService loginService;
    final VehicleActivity.VehicleActivityCallback callback;

    
    LoginRemoteCallback(LoginService loginService, VehicleActivity.VehicleActivityCallback callback) {
        super();
        this.loginService = loginService;
        this.callback = callback;
    }
}
