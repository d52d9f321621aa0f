/*
 * Handles the pay-password validation reply. With operate status "1" it opens the set-password
 * screen in "setpwd" mode, carrying the returned token. Otherwise it toasts a non-null error
 * message.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PassMangerDtoBean;

class SetPayValidateCallback extends RequestCallback<PassMangerDtoBean> {

    final FinanceSetPayValidateActivity activity;

    SetPayValidateCallback(FinanceSetPayValidateActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(PassMangerDtoBean data) {
        String operateStatus = data.getOperateStatus();
        String token = data.getToken();
        if (operateStatus != null && !operateStatus.isEmpty() && operateStatus.equals("1")) {
            Intent intent = new Intent(activity, FinanceSetingPayPwdActivity.class);
            intent.putExtra("typepwd", "setpwd");
            intent.putExtra("token", token);
            // This screen is not finished and stays beneath the next one. The token from this
            // reply reaches the set-password screen only through the "token" extra.
            activity.startActivity(intent);

        } else {
            if (data.getErrMsg() != null) {
                Toast.makeText(activity, data.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
