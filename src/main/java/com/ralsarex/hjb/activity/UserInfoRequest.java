/*
 * Request parameters for the user info call from HjbHomeActivity. It adds no parameters and only
 * carries the Context and the activity.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbUserBean;

import java.util.Map;

class UserInfoRequest extends RequestParams<HjbUserBean> {

    @Override
    public void setReqPar(Map<String, String> map) {
    }

    UserInfoRequest(HjbHomeActivity hjbhomeactivity, Context context) {
        super(context);
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
