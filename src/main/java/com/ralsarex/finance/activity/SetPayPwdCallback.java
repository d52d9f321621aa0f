/*
 * Handles the set-payment-password reply. On operate status "1" it shows a success tip, posts
 * event code 9512 on the default EventBus and closes the screen. Otherwise it toasts a non-null
 * error message.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PassMangerDtoBean;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.widget.TipsToast;

class SetPayPwdCallback extends RequestCallback<PassMangerDtoBean> {

    final FinanceSetingPayPwdActivity activity;

    SetPayPwdCallback(FinanceSetingPayPwdActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(PassMangerDtoBean bean) {
        String operateStatus = bean.getOperateStatus();
        bean.getToken();
        if (operateStatus != null && !operateStatus.isEmpty() && operateStatus.equals("1")) {
            TipsToast.makeTips(activity, "设置成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
            // Posted before finish, so subscribers receive code 9512 while this screen is still
            // open. Listeners must use the same number to react to a newly set password.
            de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(9512, ""));
            activity.finish();

        } else {
            if (bean.getErrMsg() != null) {
                Toast.makeText(activity, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
