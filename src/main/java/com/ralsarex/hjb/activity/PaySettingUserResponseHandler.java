/*
 * Stores the user bean on MyPaySettingActivity and sets titleView from its pay-password flag. A
 * flag of "0" picks no_setting_toast, and any other non-null flag picks changeandret_toast.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbUserBean;

class PaySettingUserResponseHandler extends ResponseListener<HjbUserBean> {

    PaySettingUserResponseHandler(MyPaySettingActivity mypaysettingactivity) {
        super();
        activity = mypaysettingactivity;
    }

    @Override
    public void onResponseFinished(Request<HjbUserBean> request, HttpResponse<HjbUserBean> httpresponse) {
        // httpresponse is read without a null check here. A null body still overwrites userBean
        // with null and leaves the title as it was.
        activity.userBean = httpresponse.getBody();
        if (activity.userBean != null && activity.userBean.getPayPasswordFlag() != null) {
            if (activity.userBean.getPayPasswordFlag().equals("0")) {
                activity.titleView.setText(activity.getResources().getString(R.string.no_setting_toast));
            } else {
                activity.titleView.setText(activity.getResources().getString(R.string.changeandret_toast));
            }
        }
    }

    final MyPaySettingActivity activity;
}
