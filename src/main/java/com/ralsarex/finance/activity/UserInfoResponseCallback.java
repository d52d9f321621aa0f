/*
 * Stores the fetched user bean on the pay settings activity and sets the title from its
 * pay-password flag. A flag of "0" shows the not-set text, and any other non-null value shows the
 * change-and-reset text. A null body or null flag leaves the title unchanged.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbUserBean;

class UserInfoResponseCallback extends ResponseListener<HjbUserBean> {

    final FinanceMyPaySettingActivity activity;

    UserInfoResponseCallback(FinanceMyPaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request<HjbUserBean> request, HttpResponse<HjbUserBean> response) {
        // Assigned even when the body is null, so an empty response replaces any earlier bean with
        // null.
        activity.userBean = response.getBody();
        if (activity.userBean != null && activity.userBean.getPayPasswordFlag() != null) {
            if (activity.userBean.getPayPasswordFlag().equals("0")) {
                activity.titleText.setText(activity.getResources().getString(R.string.no_setting_toast));

            } else {
                activity.titleText.setText(activity.getResources().getString(R.string.changeandret_toast));

            }
        }

    }
}
