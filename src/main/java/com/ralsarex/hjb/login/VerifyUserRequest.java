/*
 * Request for a User that adds no parameters of its own and runs without showing the loading
 * dialog.
 */
package com.ralsarex.hjb.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;
import com.ralsarex.hjb.bean.User;

import java.util.Map;

class VerifyUserRequest extends ParamRequest<User> {

    final VerifyCodeLoginActivity activity;


    VerifyUserRequest(VerifyCodeLoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void setReqPar(Map<String,String> map) {

    }

    @Override
    public boolean isShowLoadingDialog() {
        return false;
    }
}
