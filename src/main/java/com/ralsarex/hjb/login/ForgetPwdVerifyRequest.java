/*
 * Supplies the parameters for checking an entered verification code in the forgot-password flow:
 * the activity's phone number, the code, and type "2", the same type ForgetPwdAuthCodeRequest
 * sends.
 */
package com.ralsarex.hjb.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

/**
 * 验证码校验
 * @showdoc
 */
class ForgetPwdVerifyRequest extends ParamRequest<String> {

	final ForgetPwdOneActivity activity;
	private final String code;

	ForgetPwdVerifyRequest(ForgetPwdOneActivity activity, Context context, String code) {
		super(context);

		this.activity = activity;
		this.code = code;
	}

	@Override
	public void setReqPar(Map<String, String> map) {
		map.put("phone", activity.phoneNumber);// 账号
		map.put("verificationCode", code);// 验证码
		map.put("verificationCodeType", "2");// 验证类型
	}
}
