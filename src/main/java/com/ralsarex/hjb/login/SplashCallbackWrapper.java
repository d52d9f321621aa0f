/*
 * Passes auto-login results on to a wrapped callback. When that callback is null, both results are
 * dropped. Errors are forwarded as null rather than as the received status. The wrapped callback
 * therefore never sees failure details.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

class SplashCallbackWrapper implements VehicleActivity.VehicleActivityCallback {

    final Splash2Activity activity;
    final VehicleActivity.VehicleActivityCallback callback;

    SplashCallbackWrapper(Splash2Activity activity, VehicleActivity.VehicleActivityCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(HttpResponse.ResponseStatus error) {
        if (callback != null) {
            callback.onError(null);
        }
    }
}
