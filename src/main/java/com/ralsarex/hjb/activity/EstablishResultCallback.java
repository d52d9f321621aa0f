/*
 * Decides where HjbEstablishResultActivity goes after its user request finishes. A null response
 * or body leaves the screen open. Otherwise the screen finishes. When the user's locked value is
 * "9", it first opens HjbInputInfoActivity with the body's mobile tag.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseFinishedCallback;
import com.ralsarex.hjb.bean.HjbUserBean;

class EstablishResultCallback extends ResponseFinishedCallback<HjbUserBean> {

    final HjbEstablishResultActivity activity;

    EstablishResultCallback(HjbEstablishResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request<HjbUserBean> request, HttpResponse<HjbUserBean> response) {
        if (response != null) {
            HjbUserBean userBean = response.getBody();
            if (userBean != null) {
                if ("9".equals(userBean.getLocked())) {
                    Intent intent1 = new Intent(activity, HjbInputInfoActivity.class);
                    // 清除目标页面之上的页面
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("data", response.getBody().getMobileTag());
                    activity.launch(intent1);
                }
                // This runs for any non-null body, so the result screen closes whether or not the
                // input screen was opened.
                activity.finish();
            }
        }
    }
}
