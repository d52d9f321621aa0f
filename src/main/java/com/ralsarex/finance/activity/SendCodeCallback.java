/*
 * Reacts to the answer of the SMS-code request on the forgot-pay-password screen. Status "1" means
 * the code was sent, so the image-code dialog closes and the resend countdown starts. Otherwise
 * error codes 2003 and 3925 open the image-code dialog if it is not already showing. What the user
 * enters there goes back through GraphCodeCallback to sendSmsCode. Other errors show on the open
 * dialog, or as a toast when no dialog is showing.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.PassMangerDtoBean;

class SendCodeCallback extends RequestCallback<PassMangerDtoBean> {
	final FinanceForgetpaypwdValidateActivity activity;

	SendCodeCallback(FinanceForgetpaypwdValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(PassMangerDtoBean data) {
		String operateState = data.getOperateStatus();// 设置支付密码状态
		String token = data.getToken();// 验证token
		// Only the exact text "1" counts as sent; a null, empty or other status falls to the error
		// branch.
		if (operateState != null && !operateState.isEmpty()
				&& operateState.equals("1")) {

			if (activity.graphCodeDialog != null) {
				activity.graphCodeDialog.dismiss();
			}

			// The countdown starts only after a confirmed send.
			activity.resendTimer.start();

			Toast.makeText(activity, "验证码已发送，请查收!", Toast.LENGTH_SHORT)
					.show();

		} else {
			if (data.getErrMsg() != null && (data.getErrCode().equals("2003")
					|| data.getErrCode().equals("3925"))) {
				if (data.getErrCode().equals("2003")) {
					// 显示图形验证码弹窗
					// 先判断是否已显示弹窗
					if (activity.graphCodeDialog == null
							|| !activity.graphCodeDialog.isShowing()) {
						activity.showGraphCodeDialog();
					}
				} else if (data.getErrCode().equals("3925")) {
					// 先判断是否已显示弹窗
					if (activity.graphCodeDialog == null
							|| !activity.graphCodeDialog.isShowing()) {
						// For 3925 with the dialog already open, the server's message is shown
						// inside the dialog instead of opening it again.
						activity.showGraphCodeDialog();
					} else {
						if (activity.graphCodeDialog != null
								&& activity.graphCodeDialog.isShowing()) {
							activity.graphCodeDialog
									.setError(data.getErrMsg());
						} else {
							// 提示错误信息
							Toast.makeText(activity, data.getErrMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}

				}

			} else {
				// Errors other than 2003 and 3925 appear in the open dialog rather than as a
				// toast, next to where the image code is typed.
				if (activity.graphCodeDialog != null
						&& activity.graphCodeDialog.isShowing()) {
					if (data.getErrMsg() != null) {
						activity.graphCodeDialog.setError(data.getErrMsg());
					}
				} else {
					// 提示错误信息
					if (data.getErrMsg() != null) {
						Toast.makeText(activity, data.getErrMsg(),
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		}
	}
}
