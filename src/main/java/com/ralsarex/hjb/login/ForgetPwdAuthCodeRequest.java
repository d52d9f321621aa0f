/*
 * Supplies the form parameters for a forgot-password request: the activity's phone number,
 * verification type "2", and the entered code under "authcode".
 */
package com.ralsarex.hjb.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class ForgetPwdAuthCodeRequest extends ParamRequest<String> {

	final ForgetPwdOneActivity activity;
	private final String authCode;

	ForgetPwdAuthCodeRequest(ForgetPwdOneActivity activity, Context context, String authCode) {
		super(context);
		this.activity = activity;
		this.authCode = authCode;
	}

	@Override
	public void setReqPar(Map<String, String> map) {
		// phoneNumber is read when the parameters are built, not when the request is constructed.
		map.put("phone", activity.phoneNumber);
		map.put("verificationCodeType", "2");
		map.put("authcode", authCode);
	}
}
