/*
 * Builds, without sending, the two requests of the check-code flow: asking for a code for a phone
 * and type with method code 4, and checking an entered code with method code 1. Each call fills a
 * fresh parameter map, so the built requests share no state.
 */
package com.ralsarex.hjb.register.checkcode;

import com.ralsarex.framework.net.fgview.Request;

import java.util.HashMap;

public class CheckCodeRequestFactory {

	/**
	 * 获取验证码请求
	 */
	public Request<String> buildCheckCodeRequest(String phone, String type) {
		HashMap<String, String> parametres  = new HashMap<>();
		parametres.put("phone", phone);
		parametres.put("type", type);

		Request<String> request = new Request<>();
		String url = "https://jr.service.example/halo/checkCode";
		request.setUrl(url);
		request.setParams(parametres);
		request.setMethod(4);
		return  request;
	}

	/**
	 * 校验验证码请求
	 */
	public Request buildCheckCodeCheckRequest(String phone, String checkCode, String type) {
		HashMap<String, String> parametres = new HashMap<>();
		parametres.put("phone", phone);
		parametres.put("checkCode", checkCode);
		parametres.put("type", type);

		// This is the same endpoint as RegisterApi.checkCode, but no parser is attached and the
		// raw Request type is returned.
		Request request = new Request<>();
		String url = "https://jr.service.example/halo/checkCode/check";
		request.setUrl(url);
		request.setParams(parametres);
		request.setMethod(1);
		return  request;
	}
}
