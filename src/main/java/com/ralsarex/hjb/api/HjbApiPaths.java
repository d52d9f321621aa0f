/*
 * Holds the string constants the hjb API layer uses: request paths that begin with a slash and
 * carry no host, grouped under prefixes such as /tight, /protected, /free, /rest and /authPayment,
 * plus full page addresses for protocol and info pages. The class has no state or methods. Each
 * constant is a compile-time constant, so classes that use it inline the value and must be rebuilt
 * after a change. Some names share one value: SEND_SMS_CODE and SEND_VERIFICATION_CODE hold the
 * same path, as do CHECK_SMS_CODE and VERIFY_SMS_CODE, so editing one leaves the other unchanged.
 */
package com.ralsarex.hjb.api;

/**
 * 请求路径与页面链接
 *
 *
 */
public class HjbApiPaths {

	/** ================= 银行与资金管理 =================s **/
	/**
	 * 转入获取短信验证码
	 */
	public static final String THIRD_INPUT_GET_SMS = "/tight/thirdInput/getSms";
	/**
	 * 转入预校验
	 */
	public static final String CHECK_THIRD_INPUT = "/tight/checkThirdInput";
	/**
	 * 查询转入结果
	 */
	public static final String QUERY_TURN_IN_RESULT = "/protected/queryTurnInResult";
	/**
	 * 转入
	 */
	public static final String THIRD_INPUT = "/tight/thirdInput";
	/**
	 * 转出
	 */
	public static final String THIRD_OUTPUT = "/tight/thirdOutput";
	/**
	 * 转入预签约
	 */
	public static final String FUND_SIGN = "/tight/fundSign";
	/** ================= 用户中心[/protected] =================s **/
	/**
	 * 获取用户信息<br/>
	 */
	public static final String USER = "/protected/user";
	/**
	 * 支付密码短信验证码<br/>
	 */
	public static final String SEND_VERIFICATION_CODE = "/protected/sendVerificationCode";
	/**
	 * 验证支付密码短信验证码<br/>
	 */
	public static final String VERIFY_SMS_CODE = "/protected/verifySmsCode";
	/**
	 * 设置支付密码
	 */
	public static final String SET_HPAY_PASSWORD = "/protected/setHpayPassword";

	/**
	 * 重置支付密码<br/>
	 */
	public static final String RESET_HPAY_PASSWORD = "/protected/reSetHpayPassword";
	/**
	 * 验证支付密码<br/>
	 */
	public static final String VALIDATE_HPAY_PASSWORD = "/protected/validateHpayPassword";
	/**
	 * 更新支付密码<br/>
	 */
	public static final String UPDATE_HPAY_PASSWORD = "/protected/updateHpayPassword";

	/**
	 * 发送短信验证码<br/>
	 */
	public static final String SEND_SMS_CODE = "/protected/sendVerificationCode";
	
	/**
	 * 校验短信验证码<br/>
	 */
	public static final String CHECK_SMS_CODE = "/protected/verifySmsCode";
	
	/**
	 * 获取图形验证码<br/>
	 */
	public static final String GRAPH_CODE = "/protected/getGraphCode";
	
	/**
	 * 验证账户<br/>
	 */
	public static final String VERIFY_ACCOUNT = "/rest/verifyAccount";

	/** ================= 用户中心[/protected] =================s **/

	/** ================= 第三方受理[/protected] =================s **/

	/**
	 * 查询用户出款限额
	 */
	public static final String THIRD_OUTPUT_LIMIT = "/protected/thirdOutputLimit";


	/**
	 * 获取转入预估详情
	 */
	public static final String THIRD_INPUT_ESTIMATE_DETAIL = "/protected/thirdInputEstimateDetail";
	/**
	 * 获取转出详情
	 */
	public static final String THIRD_OUTPUT_DETAIL = "/protected/thirdOutputDetail";

	/**
	 * 查询转入详情
	 */
	public static final String THIRD_INPUT_DETAIL = "/protected/thirdInputDetail";

	/**
	 * 验证银行卡
	 */
	public static final String VERIFY_BANK_CARD_ORDER = "/protected/verifyBankCardOrder";
	/**
	 * 开通服务
	 */
	public static final String OPEN_HJB = "/protected/openHjb";



	/** ================= 第三方受理[/protected] =================s **/

	public static final String HALO_URL = "https://gateway.example/halo";

	/**
	 * Unlike the path constants above, this entry and the ones down to XINQIANBAO_PROTOCOL_URL are
	 * complete addresses with scheme and host rather than paths relative to a host.
	 */
	public static final String INDEX_APP_LOGIN_URL = "https://portal.example/modules/hjb/open/index-app-login.html";
	public static final String HUIJIABAO_STATE_PROTOCOL_URL ="https://portal.example/frm/loft-static/protocol/hjb_state.html";
	public static final String NJBANK_PROTOCOL_URL ="https://portal.example/frm/loft-static/protocol/hjb_njbank.html";
	public static final String SUPPORT_BANK_URL ="https://portal.example/frm/loft-static/account/support-bank.html";
	public static final String INTO_STATE_PROTOCOL_URL ="https://portal.example/frm/loft-static/protocol/hjb_intostate.html";
	public static final String OUT_STATE_PROTOCOL_URL ="https://portal.example/frm/loft-static/protocol/hjb_outstate.html";
	public static final String LICENCE_URL ="http://download.example/app/licence.html";
	/**
	 * This is a pattern, not a path or address; read as a regular expression, the trailing .*
	 * matches any suffix, so /securityTransfer/confirm and /securityTransfer itself both match.
	 */
	public static final String SECURITY_TRANSFER_PATTERN = "/securityTransfer.*";
	public static final String AGREEMENT_URL ="https://portal.example/frm/loft-static/protocol/hjb_agreement.html";
	public static final String XINQIANBAO_PROTOCOL_URL ="https://portal.example/frm/loft-static/protocol/xinqianbao-protocol.html";


	/* 分享 **/
	public static final String SHARE = "/protected/share";

	/**
	 * 七日年化收益率
	 */
	public static final String SEVEN_DAYS_ANNUAL_RATE = "/free/sevenDaysAnnualRate";

	/**
	 * 千元收益
	 **/
	public static final String THOUSANDS_INCOME = "/free/thousandsIncome";

	/**
	 * 累计收益
	 */
	public static final String TOTAL_INCOME = "/protected/totalIncome";

	/**
	 * 代支付
	 */
	public static final String TAKE_PAY_PARAMS = "/authPayment/takePayParams";

	/**
	 * 查询买入卖出的历史记录
	 */
	public static final String IO_HISTORY = "/protected/ioHistory";

	/**
	 * The paths from here down sit under no group header but use the same prefixes as the groups
	 * above, mostly /protected, /free and /tight.
	 */
	public static final String HJB = "/protected/hjb";

	/**
	 * Sits under /free, like SEVEN_DAYS_ANNUAL_RATE and THOUSANDS_INCOME, while most paths here
	 * use /protected or /tight.
	 */
	public static final String ACTIVITY = "/free/activity";

	/**
	 * BANK_INFOS is the plural /protected path; BANK and BANK_DEFAULT sit under /tight, and
	 * BANK_DEFAULT is BANK plus one more segment, /default.
	 */
	public static final String BANK_INFOS = "/protected/bankinfos";
	public static final String BANK = "/tight/bank";
	public static final String BANK_DEFAULT = "/tight/bank/default";


	/**
	 * BANK_INFO differs from BANK_INFOS above by one letter, and PROTECTED_BANK ends in the same
	 * segment as BANK but under /protected, so each pair names two distinct paths.
	 */
	public static final String  BANK_INFO= "/protected/bankinfo";
	public static final String  PROTECTED_BANK= "/protected/bank";
	/**
	 * BIND_BANK_CARD and VERIFY_BANK_CARD are separate from VERIFY_BANK_CARD_ORDER above, which
	 * adds the Order suffix.
	 */
	public static final String  BIND_BANK_CARD= "/protected/bindBankCard";
	public static final String  VERIFY_BANK_CARD= "/protected/verifyBankCard";


}
