/*
 * Handles the reset-payment-password reply. An operate status of "1" shows a success tip and
 * closes the screen. Any other status toasts the error message if one is present.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PassMangerDtoBean;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class ResetPayPwdCallback extends RequestCallback<PassMangerDtoBean> {

    final FinanceSetingPayPwdActivity activity;

    ResetPayPwdCallback(FinanceSetingPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PassMangerDtoBean bean) {
        String operateStatus = bean.getOperateStatus();
        bean.getToken();
        // A null or empty status fails these checks and goes to the error branch. A status such as
        // "0" also lands there, and shows nothing if errMsg is null.
        if (operateStatus != null && !operateStatus.isEmpty() && operateStatus.equals("1")) {
            TipsToast.makeTips(activity, "重置成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            if (bean.getErrMsg() != null) {
                Toast.makeText(activity, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
