/*
 * Holds the endpoint addresses as constants in an interface. Interface fields are implicitly
 * public, static and final, so any class can read them by name or by implementing the interface.
 * Two hosts appear: a service host, whose addresses all begin with HALO_URL, and a login host,
 * whose addresses all begin with PORTAL_URL. Under the service host, paths are grouped by a
 * segment such as protected, free, tight or rest.
 */
package com.ralsarex.finance.api;

public interface ApiUrls {

	/**
	 * Password and identity-check endpoints, all under the protected segment of the service host.
	 */
	public static final String INIT_PASS_CHECK_ID_NO_URL = "https://service.example/halo/protected/initPassCheckIdNo";

	public static final String SET_TRADING_PASS_URL = "https://service.example/halo/protected/setTradingPass";
	public static final String BACK_PASS_SEND_CODE_URL = "https://service.example/halo/protected/backPassSendCode";
	public static final String CHECK_ID_NO_AND_VERIFY_CODE_URL = "https://service.example/halo/protected/checkIdNoAndVerifyCode";
	public static final String CHECK_OLD_PASS_URL = "https://service.example/halo/protected/checkOldPass";

	/**
	 * Bank-card endpoints. DEFAULT_TIGHT_BANK_URL is TIGHT_BANK_URL with one more /default
	 * segment, and both sit under tight rather than protected.
	 */
	public static final String BANK_INFOS_URL = "https://service.example/halo/protected/bankinfos";
	public static final String TIGHT_BANK_URL = "https://service.example/halo/tight/bank";
	public static final String DEFAULT_TIGHT_BANK_URL = "https://service.example/halo/tight/bank/default";
	public static final String FINANCE_ASSETS_INFOS_URL = "https://service.example/halo/protected/financeAssetsInfos";
	public static final String E_AC_NO_INFO_URL = "https://service.example/halo/protected/eAcNoInfo";
	/**
	 * Password change on the service host, distinct from PORTAL_MODIFY_PASSWORD_URL, which points
	 * at the login host.
	 */
	public static final String MODIFY_PASSWORD_URL = "https://service.example/halo/rest/userInfo/modifyPassword";
	public static final String E_CARD_INSTRUCTIONS_URL = "https://service.example/halo/free/eCardInstructions";
	public static final String BANKS_URL = "https://service.example/halo/protected/banks";
	public static final String E_AC_NO_INFO_TRANS_DETAILS_URL = "https://service.example/halo/protected/eAcNoInfoTransDetails";
	public static final String PRODUCT_LIST_URL = "https://service.example/halo/free/productList";
	public static final String INSURANCE_PRODUCT_DETAIL_URL = "https://service.example/halo/free/insuranceProductDetail";
	public static final String PRODUCT_DETAIL_URL = "https://service.example/halo/free/productDetail";
	public static final String QUERY_APPLY_INFO_URL = "https://service.example/halo/protected/queryApplyInfo";
	public static final String PROVINCES_URL = "https://service.example/halo/free/provinces";
	/**
	 * Ends with a slash, so a value appended by plain concatenation becomes the next path segment;
	 * CHILDREN_PATH starts with a slash and can follow that segment.
	 */
	public static final String AREAS_URL = "https://service.example/halo/free/areas/";
	public static final String CHILDREN_PATH = "/children";
	public static final String UNDO_FINANCE_URL = "https://service.example/halo/protected/undoFinance";
	public static final String SURRENDER_PAGE_INFO_URL = "https://service.example/halo/protected/surrenderPageInfo";
	public static final String SURRENDER_REQUEST_URL = "https://service.example/halo/protected/surrenderRequest";
	public static final String QUERY_RISK_ASSESS_STATE_URL = "https://service.example/halo/protected/queryRiskAssessState";
	public static final String RISK_LEVEL_ASSESS_URL = "https://service.example/halo/protected/riskLevelAssess";
	public static final String QUERY_RISK_LEVEL_QUESTIONS_URL = "https://service.example/halo/free/queryRiskLevelQuestions";
	/**
	 * Base of the login host; PORTAL_REST_URL and every other login-host constant in this
	 * interface extend it.
	 */
	public static final String PORTAL_URL = "https://login.example/portal";
	public static final String BUY_FINANCE_PRODUCT_URL = "https://service.example/halo/protected/buyFinanceProduct";
	public static final String MESSAGE_URL = "https://service.example/halo/protected/message";
	/**
	 * MESSAGE_URL is a prefix of the unread, updateStatus and query addresses, each of which adds
	 * one segment to it.
	 */
	public static final String UNREAD_MESSAGE_URL = "https://service.example/halo/protected/message/unread";
	public static final String UPDATE_MESSAGE_STATUS_URL = "https://service.example/halo/protected/message/updateStatus";
	/**
	 * Lives on the service host under protected, although it is named for login.
	 */
	public static final String LOGIN_AFTER_URL = "https://service.example/halo/protected/login/after";
	public static final String QUERY_MESSAGE_URL = "https://service.example/halo/protected/message/query";
	
	public static final String HALO_URL = "https://service.example/halo";
	/**
	 * Prefix of SEND_SMS_CODE_URL, GRAPH_CODE_URL, VALIDATE_SMS_CODE_URL, RESET_PASSWORD_URL and
	 * PORTAL_MODIFY_PASSWORD_URL.
	 */
	public static final String PORTAL_REST_URL = "https://login.example/portal/rest";

	public static final String LOGIN_TICKET_URL = "https://login.example/portal/getLoginTicket";
	public static final String LOGIN_REMOTE_URL = "https://login.example/portal/loginRemote";

	public static final String SEND_SMS_CODE_URL = "https://login.example/portal/rest/sendSmsCode";
	public static final String GRAPH_CODE_URL = "https://login.example/portal/rest/getGraphCode";
	public static final String VALIDATE_SMS_CODE_URL = "https://login.example/portal/rest/validateSmsCode";
	public static final String RESET_PASSWORD_URL = "https://login.example/portal/rest/userInfo/resetPassword";
	/**
	 * Unlike the entries around it, this one is on the service host under free, not on the login
	 * host.
	 */
	public static final String PHONE_REGISTERED_URL = "https://service.example/halo/free/phoneisRegistered";
	public static final String ACTIVITY_URL = "https://service.example/halo/free/activity";
	public static final String QUERY_ACTIVITIES_URL = "https://service.example/halo/free/queryActivities";
	public static final String FANCY_SELECTED_PRODUCT_URL = "https://service.example/halo/free/fancySelectedProduct";
	public static final String ANNUAL_RATE_URL = "https://service.example/halo/free/annualRate";
	
	/**
	 * Has an extra uc segment before rest, so it does not start with PORTAL_REST_URL.
	 */
	public static final String REGISTER_URL = "https://login.example/portal/uc/rest/userInfo/register";
	public static final String PORTAL_MODIFY_PASSWORD_URL = "https://login.example/portal/rest/userInfo/modifyPassword";
	
	/**
	 * From here on every address is on the service host; only JL_SUPPORT_BANK_LIST_URL is under
	 * free, and the rest are under protected.
	 */
	public static final String JL_SUPPORT_BANK_LIST_URL = "https://service.example/halo/free/jlSupportBankList";
	public static final String UNDERWRITING_URL = "https://service.example/halo/protected/underwriting";
	public static final String PAY_VALIDATE_CODE_URL = "https://service.example/halo/protected/payValidateCode";
	public static final String BUY_JL_PRODUCT_URL = "https://service.example/halo/protected/buyJLProduct";
	public static final String ACCOUNT_HOLD_PRODUCTS_URL = "https://service.example/halo/protected/accountHoldProducts";
	public static final String ACCOUNT_HOLD_PRODUCTS_DETAIL_URL = "https://service.example/halo/protected/accountHoldProductsDetail";
	public static final String ACCOUNT_ONCE_PRODUCTS_URL = "https://service.example/halo/protected/accountOnceProducts";
	public static final String ACCOUNT_ONCE_PRODUCTS_DETAIL_URL = "https://service.example/halo/protected/accountOnceProductsDetail";
	public static final String FINANCE_ACCOUNT_URL = "https://service.example/halo/protected/financeAccount";
}
