/*
 * Handles the user info response for HjbHomeActivity. A non-null body is stored on the activity
 * and in the VehicleApp singleton. The interest rate, account summary and banner loads are then
 * started, and the account id is updated.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.HjbUserBean;

class UserInfoResponseHandler extends ResponseListener<HjbUserBean> {

    @Override
    public void onResponseFinished(Request<HjbUserBean> request, HttpResponse<HjbUserBean> httpresponse) {
        if (httpresponse != null) {
            activity.userBean = httpresponse.getBody();
            if (activity.userBean != null) {
                VehicleApp.getInstance().setUserBean(activity.userBean);
                // These follow-up calls run only after a user bean arrives. A null response or
                // body leaves the screen without them.
                activity.loadInterestRate();
                activity.loadAccountSummary();
                activity.loadBannerData();
                activity.updateAccountId();
            }
        }
    }

    UserInfoResponseHandler(HjbHomeActivity hjbhomeactivity) {
        super();
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
