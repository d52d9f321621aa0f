/*
 * Request parameters for loading the user bean on MyPaySettingActivity. setReqPar adds nothing, so
 * the call sets no parameters of its own.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbUserBean;

import java.util.Map;

class PaySettingUserRequest extends RequestParams<HjbUserBean> {

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    PaySettingUserRequest(MyPaySettingActivity mypaysettingactivity, Context context) {
        super(context);
        activity = mypaysettingactivity;
    }

    final MyPaySettingActivity activity;
}
