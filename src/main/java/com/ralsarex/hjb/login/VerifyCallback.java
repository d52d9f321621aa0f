/*
 * Handles the reply to a request whose body is a User, on behalf of a VerifyCodeLoginActivity: a
 * reply stores the user on the activity and the app and closes the activity with result 100, while
 * a failure clears the app's current user and extras.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.HttpResponse.ResponseStatus;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.User;

import java.util.HashMap;

class VerifyCallback extends ResponseCallback<User> {

    final VerifyCodeLoginActivity activity;

    VerifyCallback(VerifyCodeLoginActivity login) {
        activity = login;
    }

    @Override
    public void onResponseFinished(Request<User> request,
            HttpResponse<User> response) {
        activity.user = response.getBody();
        VehicleApp.getInstance().setCurrentUser(activity.user);
        // The result is set before finish, since Android hands the launching screen only a result
        // set before the activity finishes.
        activity.setResult(100);
        activity.finish();
    }

    @Override
    public void onResponseFailure(Request<User> request, String message,
            ResponseStatus status) {
        VehicleApp.getInstance().setCurrentUser((User)null);
        VehicleApp.getInstance().setExtras((HashMap)null);
    }
}
