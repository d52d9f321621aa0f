/*
 * A single shared object sends the registration flow's network calls: sending and validating a
 * phone verification code, requesting and checking a check code, and registering a user. Every
 * method follows the same path. It reads the task's parameter map and builds a Request with a URL,
 * a method code and sometimes a parser or body. It then creates a NetClient on the task's context,
 * attaches the request to the task and executes it with the caller's callback. Query values are
 * joined into URLs unencoded, and a key missing from the map is appended as the text null.
 */
package com.ralsarex.hjb.register.api;

import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.framework.net.fgview.NetClient;
import com.ralsarex.framework.net.fgview.RequestWrapper;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.UserInfoVO;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.util.HashMap;

/**
 * 注册
 */
public class RegisterApi {

	/**
	 * Created eagerly when the class loads; the class has no instance fields, so calls share
	 * nothing through this object.
	 */
	private static RegisterApi instance = new RegisterApi();

	private RegisterApi() {
	}

	public static RegisterApi getInstance() {
		return instance;
	}

	/**
	 * 发送验证码
	 */
	public <T> void sendVerificationCode(RequestWrapper<T> task,
			ResponseCallback<T> callback) {
		task.setReqPar(task.getReqPar());
		// Turns off the task's error-dialog flag; no other method here changes it.
		task.setIsShowErrorDialog(false);

		Request request = new Request();
		// The map's authcode value travels as gvcCode, and appId is derived from the application
		// instance.
		String url = "https://portal.service.example/portal/uc/rest/userInfo/sendPhoneVerificationCode?verificationCodeType="
				+ task.getReqPar().get("verificationCodeType") + "&phone=" + task.getReqPar().get("phone") + "&isajax=true&gvcCode=" + task.getReqPar().get("authcode")+ "&appId=" + ToastUtil.getAppId(VehicleApp.getInstance());
		request.setUrl(url);
		request.setMethod(4);

		NetClient executor = new NetClient(task.getContext());
		task.setRequest(request);
		executor.execute(task, callback);
	}

	/**
	 * 校验验证码
	 */
	public void validateVerificationCode(RequestWrapper<String> task,
			ResponseCallback<String> callback) {
		HashMap<String, String> reqPar = task.getReqPar();
		task.setReqPar(reqPar);
		Request request = new Request();
		String verificationCodeType = reqPar.get("verificationCodeType");
		String phone = reqPar.get("phone");
		String url = "https://portal.service.example/portal/uc/rest/userInfo/validateCode?verificationCode="
				+ reqPar.get("verificationCode")
				+ "&verificationCodeType="
				+ verificationCodeType
				+ "&phone="
				+ phone + "&isajax=true&appId=" + ToastUtil.getAppId(VehicleApp.getInstance());
		request.setUrl(url);
		request.setMethod(4);
		// VerifyCodeParser turns the response into the newVerifyCode string, or null, and that is
		// what the String callback receives.
		request.setParser(new VerifyCodeParser(this));

		NetClient executor = new NetClient(task.getContext());
		task.setRequest(request);
		executor.execute(task, callback);
	}

	/**
	 * 校验校验码
	 */
	public <T> void checkCode(RequestWrapper<T> task, ResponseCallback<T> callback) {
		task.setReqPar(task.getReqPar());

		Request request = new Request();
		String url = "https://jr.service.example/halo/checkCode/check";
		request.setUrl(url);
		// Unlike the other calls, the parameters go through setParams rather than the URL, and the
		// method code is 1 instead of 4.
		request.setParams(task.getReqPar());
		request.setMethod(1);
		// CheckCodeParser hands back the response text as is.
		request.setParser(new CheckCodeParser(this));

		NetClient executor = new NetClient(task.getContext());
		task.setRequest(request);
		executor.execute(task, callback);
	}

	/**
	 * 请求校验码
	 */
	public <T> void queryCheckCodeType(RequestWrapper<T> task, ResponseCallback<T> callback) {
		task.setReqPar(task.getReqPar());

		Request request = new Request();
		// Only the type entry is sent; any other entries in the map are ignored.
		String url = "https://jr.service.example/halo/checkCode?type="
				+ task.getReqPar().get("type");
		request.setUrl(url);
		request.setMethod(4);

		NetClient executor = new NetClient(task.getContext());
		task.setRequest(request);
		executor.execute(task, callback);
	}

	/**
	 * 注册用户信息
	 */
	public <T> void registerUser(RequestWrapper<T> task, ResponseCallback<T> callback) {
		HashMap<String, String> reqPar = task.getReqPar();
		task.setReqPar(reqPar);
		String verificationCode = reqPar.get("verificationCode");
		String alias = reqPar.get("alias");
		String password = reqPar.get("password");
		String phone = reqPar.get("phone");

		// The bean carries alias, password and phone, and loginName is also filled with the phone
		// number.
		UserInfoVO userInfoVO = new UserInfoVO();
		userInfoVO.setAlias(alias);
		userInfoVO.setPassword(password);
		userInfoVO.setPhone(phone);
		userInfoVO.setLoginName(phone);

		// fastjson serialises the bean into the request body.
		String jsonData = com.alibaba.fastjson.JSON.toJSONString(userInfoVO);

		Request request = new Request();
		// Phone and verification code go in the query string, while alias and password travel only
		// in the JSON body.
		String url = "https://portal.service.example/portal/uc/rest/userInfo/register?phone="
				+ phone
				+ "&verificationCode="
				+ verificationCode
				+ "&isajax=true&appId=" + ToastUtil.getAppId(VehicleApp.getInstance());

		request.setUrl(url);
		request.setBody(jsonData);
		request.setBodyType(2);
		request.setMethod(1);

		NetClient executor = new NetClient(task.getContext());
		task.setRequest(request);
		executor.execute(task, callback);
	}

}
