/*
 * Builds the app's HTTP requests to two hosts and sends them through one RequestCounter created in
 * the constructor. One host handles login, registration, SMS codes and passwords; the other
 * handles accounts, bank cards, products, purchases, risk assessment and messages. Each public
 * method puts together a URL, query map, headers or JSON body, then calls get, getAs, post, postAs
 * or delete, and the outcome reaches the caller's RequestCallback, parsed into the given class
 * when an As variant is used. Login takes two steps: fetchLoginTicket gets a ticket, and
 * LoginTicketCallback passes it to loginRemote. A few cached reads check per-URL counts that
 * clearCache also acts on.
 */
package com.ralsarex.finance.query;

import android.content.Context;

import com.github.jalriro.net.http.RequestInfo;
import com.github.jalriro.net.http.RequestCallback;
import com.github.jalriro.tools.fastjson.FastJsonUtil;
import com.ralsarex.finance.api.ApiUrls;
import com.ralsarex.finance.bean.AccountHoldProductsDetailInfo;
import com.ralsarex.finance.bean.AccountHoldProductsInfoPage;
import com.ralsarex.finance.bean.AccountOnceProductsDetailInfo;
import com.ralsarex.finance.bean.AccountOnceProductsInfoPage;
import com.ralsarex.finance.bean.AccountRiskAssessState;
import com.ralsarex.finance.bean.AcctBankInfoDto;
import com.ralsarex.finance.bean.ApplyUserInfoDto;
import com.ralsarex.finance.bean.BaseMessage;
import com.ralsarex.finance.bean.BuyJLProductDto;
import com.ralsarex.finance.bean.BuyProductResultDto;
import com.ralsarex.finance.bean.CasLoginTicket;
import com.ralsarex.finance.bean.FancySelectedProductDto;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.FinanceAssetsInfos;
import com.ralsarex.finance.bean.FinanceListBean;
import com.ralsarex.finance.bean.FlagDto;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.finance.bean.JunelifePayResultDto;
import com.ralsarex.finance.bean.PageEAcNoTransDetailsDto;
import com.ralsarex.finance.bean.PassMangerDtoBean;
import com.ralsarex.finance.bean.PhoneIsRegister;
import com.ralsarex.finance.bean.ProductDetailDto;
import com.ralsarex.finance.bean.PushMessageDto;
import com.ralsarex.finance.bean.PushMessageListBean;
import com.ralsarex.finance.bean.QueryProductsDto;
import com.ralsarex.finance.bean.RiskLevelAssessResult;
import com.ralsarex.finance.bean.SurrenderDto;
import com.ralsarex.finance.bean.SurrenderPageInfo;
import com.ralsarex.finance.bean.SurrenderResultDto;
import com.ralsarex.finance.bean.UnderwritingDto;
import com.ralsarex.finance.bean.UnderwritingResultDto;
import com.ralsarex.finance.bean.UndoProductResultDto;
import com.ralsarex.finance.format.RequestCounter;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.HjbActivitys;
import com.ralsarex.hjb.bean.HjbUserBean;
import com.ralsarex.hjb.bean.login.requestbean.UserInfoVO;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.webview.HuijiaCookieManager;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FinanceApi implements ApiUrls {

	/**
	 * The one client behind every request from this instance, so its header map, enabled flag and
	 * per-URL counts are shared by all methods.
	 */
	private RequestCounter httpClient;

	/**
	 * Passes the context to RequestCounter but keeps only the application context for itself, so
	 * an Activity passed in is not held by this field; the header map sets isMobile to true and
	 * the client is switched on before any request is made.
	 */
	public FinanceApi(Context context) {
		httpClient = new RequestCounter(context);
		this.appContext = context.getApplicationContext();
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("isMobile", "true");
		httpClient.setHeaders(headers);
		httpClient.setEnabled(true);
	}

	/**
	 * Calls clear() on the process-wide cookie handler before asking whether the phone is
	 * registered, so the check does not carry an earlier session's cookies. The default
	 * CookieHandler must be a HuijiaCookieManager: any other type makes the cast throw
	 * ClassCastException, and if none is set, clear() throws NullPointerException.
	 */
	public void checkPhoneRegistered(String phoneNumber,
			RequestCallback<PhoneIsRegister> callback) {
		HuijiaCookieManager cookieManager = ((HuijiaCookieManager) CookieHandler
				.getDefault());
		cookieManager.clear();
		String url = "https://jr.lender.example/halo/free/phoneisRegistered?phone="
				+ encodeParam(phoneNumber);
		httpClient.getAs(url, null, callback, PhoneIsRegister.class);
	}

	/**
	 * Entry point for password login: it delegates with needLogin true, and callback hears nothing
	 * until either the ticket fetch fails or loginRemote's post finishes.
	 */
	public void login(String phonenum, String phoneValidCode,
			String checkCode, RequestCallback<CasLoginTicket> callback) {
		fetchLoginTicket(true, phonenum, phoneValidCode, checkCode, callback);
	}

	/**
	 * Step one of login: a GET for a ticket whose reply goes to LoginTicketCallback, which carries
	 * the credentials and callback into loginRemote. needLogin is set on this request and is also
	 * passed on to that second post.
	 */
	public void fetchLoginTicket(boolean needLogin, final String phonenum,
			final String phoneValidCode, final String checkCode,
			final RequestCallback<CasLoginTicket> callback) {
		String url = "https://portal.lender.example/portal/getLoginTicket?appId="
				+ ToastUtil.getAppId(appContext) + "&isajax=true";
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = url;
		requestInfo.needLogin = needLogin;
		httpClient.getAs(requestInfo, new LoginTicketCallback(this, needLogin,
				phonenum, phoneValidCode, checkCode, callback),
				CasLoginTicket.class);
	}

	/**
	 * Application context set in the constructor; only the two login requests read their appId
	 * from it, while the other methods use VehicleApp.getInstance().
	 */
	private Context appContext;

	/**
	 * URL-encodes one query value as UTF-8. String.valueOf turns a null argument into the text
	 * null, so null is sent as that word, not dropped. Every Java platform must support UTF-8, so
	 * the checked exception cannot occur in practice; it is rethrown unchecked so callers need no
	 * throws clause.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Step two of login: posts the ticket as lt along with encoded credentials. isSLogin true
	 * selects loginModeType 2, sending userNamePhone as cellphone and passwordPhoneCode as
	 * phoneVeriCode with no authcode. false selects mode 1 with username and password, adding
	 * authcode only when checkCode is neither null nor empty. Both branches end with target=none.
	 * Example with isSLogin false, ticket T, user u, password p and an empty checkCode:
	 * ...loginRemote?appId=<id>&isajax=true&loginModeType=1&lt=T&username=u&password=p&target=none.
	 * It is package-private so LoginTicketCallback can call it.
	 */
	void loginRemote(boolean needLogin, String userNamePhone,
							 String passwordPhoneCode, String ticket, String checkCode, boolean isSLogin,
							 RequestCallback<CasLoginTicket> callback) {
		String urlStr;
		urlStr = "https://portal.lender.example/portal/loginRemote"
				+ "?appId="
				+ ToastUtil.getAppId(appContext)
				+ "&isajax=true"
				+ (isSLogin ? "&loginModeType=2&lt=" + encodeParam(ticket)
				+ "&cellphone=" + encodeParam(userNamePhone) + "&phoneVeriCode="
				+ encodeParam(passwordPhoneCode) : "&loginModeType=1&lt=" + encodeParam(ticket)
				+ "&username=" + encodeParam(userNamePhone) + "&password="
				+ encodeParam(passwordPhoneCode)
				+ ((checkCode == null || "".equals(checkCode)) ? ""
				: "&authcode=" + encodeParam(checkCode))) + "&target=none";
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = urlStr;
		requestInfo.needLogin = needLogin;
		httpClient.postAs(requestInfo, callback, CasLoginTicket.class);
	}

	/**
	 * Portal GET for an SMS code; the three caller values are encoded, the appId comes from
	 * VehicleApp, and the raw response string goes to callback.
	 */
	public void requestPayValidateCode(String verificationCodeType,
			String phone, String gvcCode,
			RequestCallback<String> callback) {
		String url = "https://portal.lender.example/portal/uc/rest/userInfo/sendPhoneVerificationCode"
				+ "?verificationCodeType=" + encodeParam(verificationCodeType) + "&phone="
				+ encodeParam(phone) + "&isajax=true&gvcCode=" + encodeParam(gvcCode)
				+ "&appId="
				+ ToastUtil.getAppId(VehicleApp.getInstance());
		httpClient.get(url, null, callback);
	}

	/**
	 * Unlike requestPayValidateCode, the app credentials go in appId and appKey headers, the graph
	 * code is named graphCode, and forceRefresh is copied onto the request; the reply is parsed
	 * into BaseMessage.
	 */
	public void sendPhoneVerificationCode(boolean needLogin,
			boolean forceRefresh, String verificationCodeType, String phone,
			String gvcCode, RequestCallback<BaseMessage> callback) {
		String url = "https://portal.lender.example/portal/rest/sendSmsCode"
				+ "?verificationCodeType=" + encodeParam(verificationCodeType) + "&phone="
				+ encodeParam(phone) + "&isajax=true&graphCode=" + encodeParam(gvcCode);
		RequestInfo requestInfo = new RequestInfo();
		Map<String, String> headerSrtMap = new HashMap<String, String>();
		headerSrtMap.put("appId",
				ToastUtil.getAppId(VehicleApp.getInstance()));
		headerSrtMap.put("appKey",
				ToastUtil.getAppKey(VehicleApp.getInstance()));
		requestInfo.url = url;
		requestInfo.needLogin = true;
		requestInfo.forceRefresh = forceRefresh;
		requestInfo.headers = headerSrtMap;
		httpClient.postAs(requestInfo, callback, BaseMessage.class);
	}

	/**
	 * Registers with the profile as a JSON body, in which the phone doubles as the login name and
	 * nickName becomes the alias. The verification code, appId and appKey go in the query string,
	 * so the password travels only inside the body.
	 */
	public void registerUser(String phone, String pwd, String verificationCode,
			String nickName, RequestCallback<String> callback) {
		UserInfoVO userInfo = new UserInfoVO();
		userInfo.setAlias(nickName);
		userInfo.setPassword(pwd);
		userInfo.setPhone(phone);
		userInfo.setLoginName(phone);
		String param = FastJsonUtil.toJsonString(userInfo);

		String url = "https://portal.lender.example/portal/uc/rest/userInfo/register" + "?phone=" + encodeParam(phone)
				+ "&verificationCode=" + encodeParam(verificationCode) + "&appId="
				+ ToastUtil.getAppId(VehicleApp.getInstance()) + "&appKey="
				+ ToastUtil.getAppKey(VehicleApp.getInstance());
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = url;
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		requestInfo.body = param;
		httpClient.post(requestInfo, callback);
	}

	/**
	 * Posts the name and ID card number as encoded query parameters with no separate parameter
	 * map; the response comes back as a raw string.
	 */
	public void openHjb(String name, String idCard,
			RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/protected/openHjb" + "?name=" + encodeParam(name) + "&idCard="
				+ encodeParam(idCard);
		httpClient.post(url, null, callback);
	}

	/** 查询实名认证状态: succeeds only for a real-name authenticated user */
	public void queryAuthInfo(RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/queryAuthInfo";
		httpClient.get(requestInfo, callback);
	}

	/**
	 * Uses the URL overload with no parameter map and parses the reply into HjbUserBean.
	 */
	public void getUser(RequestCallback<HjbUserBean> callback) {
		String url = "https://jr.lender.example/halo/protected/user";
		httpClient.getAs(url, null, callback, HjbUserBean.class);
	}

	/**
	 * isajax=true is built into the URL; needLogin is copied onto the request before the reply is
	 * parsed into FinanceAccountDto.
	 */
	public void getFinanceAccount(boolean needLogin,
			RequestCallback<FinanceAccountDto> callback) {

		String url = "https://jr.lender.example/halo/protected/financeAccount" + "?isajax=true";
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = url;
		requestInfo.needLogin = needLogin;
		httpClient.getAs(requestInfo, callback, FinanceAccountDto.class);
	}

	public void getFancySelectedProducts(boolean needLogin,
			RequestCallback<FancySelectedProductDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/fancySelectedProduct";
		// A reply counts as fresh for 10 * 60 * 1000 = 600000 ms (ten minutes) and as stale for up
		// to 1800000 ms (thirty minutes).
		requestInfo.freshDuration = 10 * 60 * 1000;
		requestInfo.staleDuration = 30 * 60 * 1000;
		// When RequestCounter reports a count below 1 for this exact URL, useCache is turned off
		// for this call only; clearCache passes the same kind of URL key to removeCount.
		if (httpClient.getCount(requestInfo.url) < 1) {
			requestInfo.useCache = false;
		}
		httpClient.getAs(requestInfo, callback, FancySelectedProductDto.class);
	}

	/**
	 * Unlike the cached reads nearby, this request sets no fresh or stale durations.
	 */
	public void getActivities(boolean needLogin,
			RequestCallback<HjbActivitys> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.needLogin = needLogin;
		requestInfo.url = "https://jr.lender.example/halo/free/activity";
		httpClient.getAs(requestInfo, callback, HjbActivitys.class);
	}

	/**
	 * Uses the same 10- and 30-minute windows as the selected products but has no count check, so
	 * useCache stays at its default; productCode is sent under the name activityCode.
	 */
	public void queryActivities(boolean needLogin, String productCode,
			RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/queryActivities";
		requestInfo.freshDuration = 10 * 60 * 1000;
		requestInfo.staleDuration = 30 * 60 * 1000;
		requestInfo.addParam("activityCode", productCode);
		httpClient.get(requestInfo, callback);
	}

	/**
	 * The longest cache windows in this class: fresh for 60 * 60 * 1000 = 3600000 ms (one hour),
	 * stale for up to 14400000 ms (four hours).
	 */
	public void getAnnualRate(RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/annualRate";
		requestInfo.freshDuration = 60 * 60 * 1000;
		requestInfo.staleDuration = 4 * 60 * 60 * 1000;
		httpClient.get(requestInfo, callback);
	}

	/**
	 * The channel code is appended directly to the query string as insuranceChannel; the list
	 * arrives as a raw string.
	 */
	public void getJlSupportBankList(String code,
			RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/free/jlSupportBankList" + "?insuranceChannel="
				+ code;
		httpClient.get(url, null, callback);
	}

	/**
	 * Serializes the DTO with FastJson and posts it as a JSON body; buyJlProduct and
	 * requestSurrender follow the same pattern.
	 */
	public void underwrite(UnderwritingDto u,
			RequestCallback<UnderwritingResultDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/underwriting";
		String param = FastJsonUtil.toJsonString(u);
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		requestInfo.body = param;
		httpClient.postAs(requestInfo, callback, UnderwritingResultDto.class);
	}

	/**
	 * Same name as the portal SMS method but a different host and signature: a GET whose map sends
	 * check_bankCard as cardCode and bankCard as cardType, together with orderId and bankCode.
	 */
	public void requestPayValidateCode(String orderId, String check_bankCard,
			String bankCard, String bankCode, RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/protected/payValidateCode";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("cardCode", check_bankCard);
		params.put("cardType", bankCard);
		params.put("bankCode", bankCode);
		httpClient.get(url, params, callback);
	}

	public void buyJlProduct(BuyJLProductDto buyProductDto,
			RequestCallback<JunelifePayResultDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/buyJLProduct";
		String param = FastJsonUtil.toJsonString(buyProductDto);
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		requestInfo.body = param;
		httpClient.postAs(requestInfo, callback, JunelifePayResultDto.class);
	}

	/**
	 * The trading-password calls share one shape: QueryParams with default paging plus their own
	 * fields, sent as a GET or a POST and parsed into PassMangerDtoBean. This one sends idNo in a
	 * GET.
	 */
	public void initPassCheckIdNo(boolean needLogin, String IdNo,
			RequestCallback<PassMangerDtoBean> callback) {
		String url = "https://jr.lender.example/halo/protected/initPassCheckIdNo";
		httpClient.getAs(
				url,
				QueryParams.create().withDefaultPaging().put("idNo", IdNo)
						.toMap(), callback, PassMangerDtoBean.class);
	}

	/**
	 * Posts the new password, with phoneNo sent under the key token and setPassType passed as
	 * given.
	 */
	public void setTradingPass(boolean needLogin, String newPass,
			String phoneNo, String setPassType,
			RequestCallback<PassMangerDtoBean> callback) {
		String url = "https://jr.lender.example/halo/protected/setTradingPass";
		httpClient.postAs(
				url,
				QueryParams.create().withDefaultPaging()
						.put("newPass", newPass).put("token", phoneNo)
						.put("setPassType", setPassType).toMap(), callback,
				PassMangerDtoBean.class);
	}

	/**
	 * Posts only the graph code along with the default paging.
	 */
	public void backPassSendCode(boolean needLogin, String graphCode,
			RequestCallback<PassMangerDtoBean> callback) {
		String url = "https://jr.lender.example/halo/protected/backPassSendCode";
		httpClient.postAs(url,
				QueryParams.create().withDefaultPaging()
						.put("graphCode", graphCode).toMap(), callback,
				PassMangerDtoBean.class);
	}

	/**
	 * Posts the ID number and the verification code together.
	 */
	public void checkIdNoAndVerifyCode(boolean needLogin, String idNo,
			String verifyCode, RequestCallback<PassMangerDtoBean> callback) {
		String url = "https://jr.lender.example/halo/protected/checkIdNoAndVerifyCode";
		httpClient.postAs(
				url,
				QueryParams.create().withDefaultPaging().put("idNo", idNo)
						.put("verifyCode", verifyCode).toMap(), callback,
				PassMangerDtoBean.class);
	}

	/**
	 * Sends the old password as oldPass in a GET query map, unlike the password setters above,
	 * which POST.
	 */
	public void checkOldPass(boolean needLogin, String pass,
			RequestCallback<PassMangerDtoBean> callback) {
		String url = "https://jr.lender.example/halo/protected/checkOldPass";
		httpClient.getAs(
				url,
				QueryParams.create().withDefaultPaging().put("oldPass", pass)
						.toMap(), callback, PassMangerDtoBean.class);
	}

	/**
	 * Posts bankCardNo with default paging and receives the reply as a String through postAs.
	 */
	public void getDefaultBank(String bankNo, RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/tight/bank/default";
		httpClient.postAs(url,
				QueryParams.create().withDefaultPaging()
						.put("bankCardNo", bankNo).toMap(), callback,
				String.class);
	}

	/**
	 * Sends an HTTP DELETE to the bank endpoint, with the caller's map as its parameters.
	 */
	public void bindTightBank(HashMap<String, String> map,
			RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/tight/bank";
		httpClient.delete(url, map, callback);
	}

	/** 查询账户下绑定银行卡列表信息 */
	public void getBankInfos(boolean needLogin,
			RequestCallback<AcctBankInfoDto> callback) {
		// Differs from getBanks in its endpoint (bankinfos instead of banks) and in copying
		// needLogin onto the request.
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/bankinfos";
		requestInfo.needLogin = needLogin;
		httpClient.getAs(requestInfo, callback, AcctBankInfoDto.class);
	}

	public void modifyPassword(boolean needLogin, String userId, String oldPw,
			String newPw, RequestCallback<String> callback) {
		// The user id and both passwords are encoded into the query, with appId/appKey headers and
		// a JSON content type. The URL literal always contains '?', so the indexOf in the log line
		// never returns -1; moving the parameters out of the URL would make that substring throw.
		String url = "https://portal.lender.example/portal/rest/userInfo/modifyPassword" + "?userId=" + encodeParam(userId)
				+ "&oldPassword=" + encodeParam(oldPw) + "&newPassword=" + encodeParam(newPw);
		// only the path is logged, the query carries the passwords
		Logger.error("------" + url.substring(0, url.indexOf('?')));
		RequestInfo requestInfo = new RequestInfo();
		Map<String, String> headerSrtMap = new HashMap<String, String>();
		headerSrtMap.put("appId",
				ToastUtil.getAppId(VehicleApp.getInstance()));
		headerSrtMap.put("appKey",
				ToastUtil.getAppKey(VehicleApp.getInstance()));
		requestInfo.url = url;
		requestInfo.headers = headerSrtMap;
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		httpClient.post(requestInfo, callback);
	}

	public void validateSmsCode(boolean forceRefresh, String phoneNumber,
			String validateCodeType, String validateCode, String tokenFlag,
			String pwdType, RequestCallback<String> callback) {
		// pwdType is sent as certificateType and tokenFlag passes through encoded; the headers,
		// content type and '?' rule for logging are the same as in modifyPassword, and
		// forceRefresh is copied onto the request.
		String url = "https://portal.lender.example/portal/rest/validateSmsCode" + "?phone="
				+ encodeParam(phoneNumber) + "&verificationCodeType=" + encodeParam(validateCodeType)
				+ "&verificationCode=" + encodeParam(validateCode) + "&tokenFlag="
				+ encodeParam(tokenFlag) + "&certificateType=" + encodeParam(pwdType);
		// only the path is logged, the query carries the verification code
		Logger.error("------" + url.substring(0, url.indexOf('?')));
		RequestInfo requestInfo = new RequestInfo();
		Map<String, String> headerSrtMap = new HashMap<String, String>();
		headerSrtMap.put("appId",
				ToastUtil.getAppId(VehicleApp.getInstance()));
		headerSrtMap.put("appKey",
				ToastUtil.getAppKey(VehicleApp.getInstance()));
		requestInfo.url = url;
		requestInfo.forceRefresh = forceRefresh;
		requestInfo.headers = headerSrtMap;
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		httpClient.post(requestInfo, callback);
	}

	public void resetPassword(boolean forceRefresh, String phoneNumber,
			String verificationCode, String pwd,
			RequestCallback<String> callback) {
		// Phone, SMS code and new password are all encoded into the query, with the same header
		// pair and forceRefresh handling as validateSmsCode.
		String url = "https://portal.lender.example/portal/rest/userInfo/resetPassword" + "?phone="
				+ encodeParam(phoneNumber) + "&verificationCode=" + encodeParam(verificationCode)
				+ "&password=" + encodeParam(pwd);
		// only the path is logged, the query carries the password
		Logger.error("------" + url.substring(0, url.indexOf('?')));
		RequestInfo requestInfo = new RequestInfo();
		Map<String, String> headerSrtMap = new HashMap<String, String>();
		headerSrtMap.put("appId",
				ToastUtil.getAppId(VehicleApp.getInstance()));
		headerSrtMap.put("appKey",
				ToastUtil.getAppKey(VehicleApp.getInstance()));
		requestInfo.forceRefresh = forceRefresh;
		requestInfo.url = url;
		requestInfo.headers = headerSrtMap;
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		httpClient.post(requestInfo, callback);
	}

	public void getEAcNoInfo(boolean needLogin, RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/eAcNoInfo";
		requestInfo.needLogin = needLogin;
		httpClient.getAs(requestInfo, callback,
				String.class);
	}

	public void getECardInstructions(boolean needLogin,
									 RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/eCardInstructions";
		requestInfo.needLogin = needLogin;
		httpClient.getAs(requestInfo, callback, String.class);
	}

	// 绑定银行卡列表
	public void getBanks(RequestCallback<AcctBankInfoDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/banks";
		httpClient.getAs(requestInfo, callback, AcctBankInfoDto.class);
	}

	/**
	 * The parameters take pageSize before pageNo, while the URL puts page first: pageNo 2,
	 * pageSize 20 and sifi s give ?page=2&size=20&sifi=s. needLogin is set to false.
	 */
	public void getEAcNoTransDetails(String sifi, int pageSize, int pageNo,
			RequestCallback<PageEAcNoTransDetailsDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.needLogin = false;
		requestInfo.url = "https://jr.lender.example/halo/protected/eAcNoInfoTransDetails" + "?page="
				+ String.valueOf(pageNo) + "&size=" + String.valueOf(pageSize)
				+ "&sifi=" + sifi;
		httpClient.getAs(requestInfo, callback,
				PageEAcNoTransDetailsDto.class);
	}

	/**
	 * Sends only the default paging; the page shape comes from QueryParams.
	 */
	public void getAccountHoldProducts(
			RequestCallback<AccountHoldProductsInfoPage> callback) {
		String url = "https://jr.lender.example/halo/protected/accountHoldProducts";
		httpClient.getAs(url, QueryParams.create().withDefaultPaging().toMap(),
				callback, AccountHoldProductsInfoPage.class);
	}

	/**
	 * Detail lookups use orderId for held products but id for one-off products; both also send
	 * productType.
	 */
	public void getAccountHoldProductDetail(String orderId,
			String productType,
			RequestCallback<AccountHoldProductsDetailInfo> callback) {
		String url = "https://jr.lender.example/halo/protected/accountHoldProductsDetail";
		httpClient.getAs(
				url,
				QueryParams.create().put("orderId", orderId)
						.put("productType", productType).toMap(), callback,
				AccountHoldProductsDetailInfo.class);
	}

	public void getAccountOnceProducts(
			RequestCallback<AccountOnceProductsInfoPage> callback) {
		String url = "https://jr.lender.example/halo/protected/accountOnceProducts";
		httpClient.getAs(url, QueryParams.create().withDefaultPaging().toMap(),
				callback, AccountOnceProductsInfoPage.class);
	}

	public void getAccountOnceProductDetail(
			String id,
			String productType,
			RequestCallback<AccountOnceProductsDetailInfo> callback) {
		String url = "https://jr.lender.example/halo/protected/accountOnceProductsDetail";
		httpClient.getAs(
				url,
				QueryParams.create().put("id", id)
						.put("productType", productType).toMap(), callback,
				AccountOnceProductsDetailInfo.class);
	}

	/**
	 * Same cache windows and count check as getFancySelectedProducts; calling clearCache with this
	 * URL passes the same key to removeCount.
	 */
	public void getFinanceAssetsInfos(RequestCallback<FinanceAssetsInfos> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/financeAssetsInfos";
		requestInfo.freshDuration = 10 * 60 * 1000;
		requestInfo.staleDuration = 30 * 60 * 1000;
		if (httpClient.getCount(requestInfo.url) < 1)
			requestInfo.useCache = false;
		httpClient.getAs(requestInfo, callback, FinanceAssetsInfos.class);
	}

	// 资产管理---撤单
	public void undoFinance(String orderId,
			RequestCallback<UndoProductResultDto> callback) {
		String url = "https://jr.lender.example/halo/protected/undoFinance";
		httpClient.postAs(url, QueryParams.create().put("orderId", orderId)
				.toMap(), callback, UndoProductResultDto.class);
	}

	// 资产管理---请求赎回
	public void requestSurrender(SurrenderDto surrenderDto,
			RequestCallback<SurrenderResultDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/surrenderRequest";
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		String param = FastJsonUtil.toJsonString(surrenderDto);
		requestInfo.body = param;
		httpClient.postAs(requestInfo, callback, SurrenderResultDto.class);
	}

	public void getSurrenderPageInfo(String orderId,
			RequestCallback<SurrenderPageInfo> callback) {
		String url = "https://jr.lender.example/halo/protected/surrenderPageInfo";
		httpClient.getAs(url, QueryParams.create().put("orderId", orderId)
				.toMap(), callback, SurrenderPageInfo.class);

	}

	/**
	 * The filters travel in a JSON body (bankFixedCode as fixedIncomeChannel, lifeCode as
	 * insuranceChannel, fundCode as voucherChannel, tradeCode as productType), so the request is a
	 * POST. Paging sits in the URL: page 1 and size 10 give ?page=1&size=10.
	 */
	public void getProductList(boolean needLogin, int pageNumb, int pageSize,
			String bankFixedCode, String lifeCode, String fundCode,
			String tradeCode, RequestCallback<FinanceListBean> callback) {
		QueryProductsDto queryQroductsDto = new QueryProductsDto();
		queryQroductsDto.setFixedIncomeChannel(bankFixedCode);
		queryQroductsDto.setInsuranceChannel(lifeCode);
		queryQroductsDto.setVoucherChannel(fundCode);
		queryQroductsDto.setProductType(tradeCode);
		RequestInfo requestInfo = new RequestInfo();
		if (needLogin)
			requestInfo.needLogin = false;
		requestInfo.url = "https://jr.lender.example/halo/free/productList" + "?page=" + pageNumb + "&size="
				+ pageSize;
		requestInfo.contentType = RequestInfo.ContentType.CT_JSON;
		String param = FastJsonUtil.toJsonString(queryQroductsDto);
		requestInfo.body = param;
		httpClient.postAs(requestInfo, callback, FinanceListBean.class);
	}

	/** 查询保险产品详情 */
	public void getInsuranceProductDetail(String id,
			RequestCallback<InsuranceProductDetailDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/insuranceProductDetail?productId="
				+ id;
		httpClient.getAs(requestInfo, callback, InsuranceProductDetailDto.class);
	}

	/** 产品详情 */
	public void getProductDetail(String id,
			RequestCallback<ProductDetailDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/productDetail" + "?productId=" + id;
		httpClient.getAs(requestInfo, callback, ProductDetailDto.class);
	}

	/** 获取预填信息 */
	public void getApplyUserInfo(RequestCallback<ApplyUserInfoDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/queryApplyInfo";
		httpClient.getAs(requestInfo, callback, ApplyUserInfoDto.class);
	}

	/** 获取省份信息 */
	public void getProvinces(RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/free/provinces";
		httpClient.get(requestInfo, callback);
	}

	/** 获取地区信息 */
	public void getAreaChildren(String areaCode, RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		// areaCode becomes a path segment: A1 gives .../areas/A1/children.
		requestInfo.url = "https://jr.lender.example/halo/free/areas" + "/" + areaCode + "/children";
		httpClient.get(requestInfo, callback);
	}

	/** 获取风险评估状态 */
	public void getRiskAssessState(String fixIncomeChannel,
			String fundChannel, String prdType, String productId,
			RequestCallback<AccountRiskAssessState> callback) {
		// Reads the state with a GET of four selectors; assessRiskLevel below sends the same three
		// channel fields plus question and answer.
		String url = "https://jr.lender.example/halo/protected/queryRiskAssessState";
		httpClient.getAs(
				url,
				QueryParams.create().put("fixIncomeChannel", fixIncomeChannel)
						.put("fundChannel", fundChannel)
						.put("prdType", prdType)
						.put("productId", productId).toMap(), callback,AccountRiskAssessState.class);

	}

	/** 风险评估 */
	public void assessRiskLevel(String fixIncomeChannel, String fundChannel,
			String prdType, String question, String answer,
			RequestCallback<RiskLevelAssessResult> callback) {
		// Submits the answers as GET query parameters, not in a POST body, and parses the outcome
		// into RiskLevelAssessResult.
		String url = "https://jr.lender.example/halo/protected/riskLevelAssess";
		httpClient.getAs(
				url,
				QueryParams.create().put("fixIncomeChannel", fixIncomeChannel)
						.put("fundChannel", fundChannel)
						.put("prdType", prdType).put("question", question)
						.put("answer", answer).toMap(), callback,RiskLevelAssessResult.class);
	}

	/** 获取风险评估问卷 */
	public void getRiskLevelQuestions(String fixIncomeChannel,
			String fundChannel, String prdType,
			RequestCallback<String> callback) {
		// The questionnaire comes from a free endpoint and returns a raw string for the same three
		// selectors.
		String url = "https://jr.lender.example/halo/free/queryRiskLevelQuestions";
		httpClient.get(
				url,
				QueryParams.create().put("fixIncomeChannel", fixIncomeChannel)
						.put("fundChannel", fundChannel)
						.put("prdType", prdType).toMap(), callback);
	}

	/** 购买理财产品 */
	public void buyFinanceProduct(String productId, String payPwd,
			String buyAmount, RequestCallback<BuyProductResultDto> callback) {
		// Posts productId, the payment password and the amount as form parameters; buyAmount is a
		// String, so the caller decides how it is formatted.
		String url = "https://jr.lender.example/halo/protected/buyFinanceProduct";
		httpClient.postAs(
				url,
				QueryParams.create().put("productId", productId)
						.put("payPassword", payPwd).put("buyAmount", buyAmount).toMap(),
				callback, BuyProductResultDto.class);
	}

	/**
	 * Passes the URL to removeCount, the counter that getCount reads in getFancySelectedProducts
	 * and getFinanceAssetsInfos for the same URL strings those methods use.
	 */
	public void clearCache(String url) {
		httpClient.removeCount(url);
	}

	//消息接口相关
	public void getPushMessages(int page, int pageSize, RequestCallback<PushMessageListBean> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.needLogin = false;
		// messageStatus is fixed at 2003, and paging comes from page and pageSize: page 1 and size
		// 20 give ?messageStatus=2003&page=1&size=20.
		requestInfo.url = "https://jr.lender.example/halo/protected/message" + "?messageStatus=2003" + "&page=" + page +"&size=" + pageSize;
		httpClient.getAs(requestInfo, callback, PushMessageListBean.class);
	}

	public void getMessages(RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/message";
		// Sends an HTTP DELETE to the message collection URL with no parameters; the raw reply
		// goes to callback.
		httpClient.delete(requestInfo, callback);
	}

	public void getUnreadFlag(RequestCallback<FlagDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/message/unread";
		// needLogin is false; the reply is parsed into FlagDto.
		requestInfo.needLogin = false;
		httpClient.getAs(requestInfo, callback,FlagDto.class);
	}

	public void updateMessageStatus(String ids, RequestCallback<String> callback) {
		String url = "https://jr.lender.example/halo/protected/message/updateStatus";
		// ids is sent as a single messageIds value, and messageStatus is always 2001.
		httpClient.post(
				url,
				QueryParams.create().put("messageIds", ids)
						.put("messageStatus", "2001").toMap(), callback);
	}

	public void getMessageDetail(String ids, RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.url = "https://jr.lender.example/halo/protected/message" + "/" + ids;
		// Also a DELETE, aimed at /message/{ids}; ids forms the last path segment as given.
		httpClient.delete(requestInfo, callback);
	}

	public void loginAfter(String versionNo, String clientId, RequestCallback<String> callback) {
		RequestInfo requestInfo = new RequestInfo();
		requestInfo.needLogin = false;
		// Posted after login with sign=android plus the version and client id in the query;
		// needLogin is false.
		requestInfo.url = "https://jr.lender.example/halo/protected/login/after" + "?sign=android" + "&versionNo=" + versionNo + "&clientId=" + clientId;
		httpClient.post(requestInfo, callback);
	}

	public void queryPushMessage(String messageID, RequestCallback<PushMessageDto> callback) {
		RequestInfo requestInfo = new RequestInfo();
		// messageID is the last path segment of the query URL; the reply is parsed into
		// PushMessageDto.
		requestInfo.url = "https://jr.lender.example/halo/protected/message/query" + "/" + messageID;
		httpClient.getAs(requestInfo, callback,PushMessageDto.class);
	}

    /**
     * A POST with no parameters and needLogin false; the raw reply goes to callback.
     */
    public void testPush(RequestCallback<String> callback) {
        RequestInfo requestInfo = new RequestInfo();
		requestInfo.needLogin = false;
        requestInfo.url = "https://jr.lender.example/halo/protected/testPush";
		httpClient.post(requestInfo, callback);
    }
}
