/*
 * Handles the answer to verifying the SMS code. Status "1" opens the set-pay-password screen with
 * the server's token and closes this screen. Any other status shows the server's message, when
 * there is one, as a toast.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PassMangerDtoBean;

class VerifyCallback extends RequestCallback<PassMangerDtoBean> {
	final FinanceForgetpaypwdValidateActivity activity;

	VerifyCallback(FinanceForgetpaypwdValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PassMangerDtoBean data) {
		String operateState = data.getOperateStatus();// 设置支付密码状态
		String token = data.getToken();// 验证token
		if (operateState != null && !operateState.isEmpty()
				&& operateState.equals("1")) {

			Intent i = new Intent(activity, FinanceSetingPayPwdActivity.class);
			i.putExtra("typepwd", "resetpwd"); // 重置密码
			i.putExtra("token", token);
			activity.startActivity(i);
			// Finishing takes the verify screen off the back stack, so pressing Back on the new
			// screen does not return to it.
			activity.finish();

		} else {
			if (data.getErrMsg() != null) {
				Toast.makeText(activity, data.getErrMsg(), Toast.LENGTH_SHORT)
						.show();
			}

		}
	}
}
