/*
 * After the server accepts the forgot-password verification, opens ForgetPwdTwoActivity carrying
 * the phone number and the response body, and on failure toasts the server message.
 */
package com.ralsarex.hjb.login;

import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.pub.util.ToastUtil;

/**
 * 验证码校验成功后让用户输入密码
 * @showdoc
 */
class ForgetPwdResponseHandler extends ResponseListener<String> {

	final ForgetPwdOneActivity activity;

	ForgetPwdResponseHandler(ForgetPwdOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponseFinished(Request<String> req, HttpResponse<String> res) {
		Intent intent = new Intent(activity, ForgetPwdTwoActivity.class);
		intent.putExtra("phone", activity.phoneNumber);
		// String concatenation turns a null body into the text "null" here, while checkCode below
		// passes the body unchanged.
		intent.putExtra("nikename", ""+res.getBody());
		intent.putExtra("checkCode", res.getBody());// 传递code
		activity.startActivity(intent);
	}

	@Override
	public void onResponseFailure(Request<String> req,
								  String error, HttpResponse.ResponseStatus status) {
		// A null status or an empty message shows nothing.
		if (status != null && !TextUtils.isEmpty(status.getMessage())) {
			ToastUtil.showToast(activity, status.getMessage());
		}
	}

}
