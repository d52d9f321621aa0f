/*
 * Handles the reply to a verification-code request in the forgot-password flow: success closes the
 * image-code dialog and toasts a tip, while failure chooses between showing the dialog, setting
 * its error, or a toast, and then resets the get-code button.
 */
package com.ralsarex.hjb.login;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

/**
 * 获取验证码处理类
 * @showdoc
 */
class SendCodeResponseHandler extends ResponseListener<String> {

	final ForgetPwdOneActivity activity;

	SendCodeResponseHandler(ForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponseFinished(Request req, HttpResponse res) {
		if (activity.verifyDialog != null) {
			activity.verifyDialog.dismiss();
		}
		ToastUtil.showToast(activity, R.string.send_code_tip);
	}

	@Override
	public void onResponseFailure(Request<String> req,
								  String error, HttpResponse.ResponseStatus status) {
		// Codes are compared as strings: 2003 always opens the dialog, and 2005 opens it when it
		// is absent or hidden, otherwise puts the message on the showing dialog as its error.
		if ("2003".equals(String.valueOf(status.getCode()))) {
			activity.showVerifyDialog();
		} else if ("2005".equals(String.valueOf(status.getCode()))) {
			if (activity.verifyDialog == null || !activity.verifyDialog.isShowing()) {
				activity.showVerifyDialog();
			} else {
				if (activity.verifyDialog != null && activity.verifyDialog.isShowing()) {
					activity.verifyDialog.setError(status.getMessage());
				} else {
					Toast.makeText(activity, status.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			ToastUtil.showToast(activity, status.getMessage());
		}
		activity.resetGetCodeButton();
	}
}
