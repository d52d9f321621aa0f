/*
 * Handles the reply to the user lookup started by RegisterTwoActivity.loadUserInfo. On success it
 * stores the returned User both on the activity and as the application's current user. On failure
 * it keeps the base class's handling and adds only a log line.
 */
package com.ralsarex.hjb.register;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.User;

class UserInfoCallback extends ResponseCallback<User> {
    final RegisterTwoActivity activity;

    UserInfoCallback(RegisterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request<User> request,
                                   HttpResponse<User> response) {
        // The same object is kept on the activity and passed to VehicleApp as the current user.
        activity.user = response.getBody();
        VehicleApp.getInstance().setCurrentUser(activity.user);
        Logger.error("queryUser RegisterTwoActivity ----->> onResponseFinished success");
    }

    @Override
    public void onResponseFailure(Request<User> request, String responseStr,
                                  HttpResponse.ResponseStatus status) {
        super.onResponseFailure(request, responseStr, status);
        Logger.error("queryUser RegisterTwoActivity ----->> onResponseFailure");
    }
}
