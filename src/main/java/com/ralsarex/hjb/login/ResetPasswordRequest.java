/*
 * Supplies the parameters to set a new password: source and newPassword as passed in, plus phone
 * and checkCode read from ForgetPwdTwoActivity when the parameters are built, so those fields must
 * hold their values by then.
 */
package com.ralsarex.hjb.login;

import android.content.Context;

import com.ralsarex.framework.net.fgview.ParamRequest;

import java.util.Map;

class ResetPasswordRequest extends ParamRequest<String> {

	final ForgetPwdTwoActivity activity;
	private final String source;
	private final String newPassword;

	ResetPasswordRequest(ForgetPwdTwoActivity activity, Context context,
						 String source, String newPassword) {
		super(context);
		this.activity = activity;
		this.source = source;
		this.newPassword = newPassword;
	}

	@Override
	public void setReqPar(Map<String, String> map) {
		map.put("source", source);
		map.put("phone", activity.phone);
		map.put("password", newPassword);
		map.put("verificationCode", activity.checkCode);
	}

}
