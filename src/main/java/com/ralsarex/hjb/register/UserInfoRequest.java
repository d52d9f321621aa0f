/*
 * Request for loading the user: it adds no parameters of its own and turns off the loading dialog,
 * so none is shown while it runs.
 */
package com.ralsarex.hjb.register;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;
import com.ralsarex.hjb.bean.User;

import java.util.Map;

class UserInfoRequest extends ParamRequest<User> {

    final RegisterTwoActivity activity;

    UserInfoRequest(RegisterTwoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    @Override
    public boolean isShowLoadingDialog() {
        return false;
    }
}
