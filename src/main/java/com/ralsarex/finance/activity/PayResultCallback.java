/*
 * Handles the insurance payment result and always hides the prompt area first. With response code
 * "0" and pay status "0" it opens the success screen, drops the cached assets response and closes
 * the pay screen. Otherwise it toasts the pay message or the error message.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.JunelifePayResultDto;
import com.ralsarex.hjb.pub.util.ToastUtil;

class PayResultCallback extends RequestCallback<JunelifePayResultDto> {

    final FinanceInsurancePayActivity activity;

    PayResultCallback(FinanceInsurancePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JunelifePayResultDto data) {
        activity.ll_prompt.setVisibility(View.GONE);
        // A response code other than "0" shows the error message. A "0" code with any other pay
        // status shows the pay message instead.
        if ("0".equals(data.getResponseCode())) {
            String res = data.getPayStatus();
            if ("0".equals(res)) {
                Intent i = new Intent(activity,
                        FinancePaySuccessActivity.class);
                i.putExtra("pay_result_date", data);
                i.putExtra("productDate", activity.productDetail);
                activity.startActivityForResult(i, 200);
                // 清除缓存
                activity.insuranceService
                        .clearCache("https://jr.finance.example/halo/protected/financeAssetsInfos");
                activity.finish();
            } else {
                ToastUtil.showToast(activity, data.getPayMessage());
            }
        } else {
            ToastUtil.showToast(activity, data.getErrorMessage());
        }
    }
}
