/*
 * On a successful SMS send for the insurance pay screen, toasts a confirmation and hides the
 * prompt area. Only success is handled here.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.pub.util.ToastUtil;

class SmsSendCallback extends RequestCallback<String> {

    final FinanceInsurancePayActivity activity;

    SmsSendCallback(FinanceInsurancePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.showToast(activity, "发送短信成功");
        activity.ll_prompt.setVisibility(View.GONE);
    }
}
