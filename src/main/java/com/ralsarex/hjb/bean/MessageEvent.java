/*
 * Bundles an int code with an optional String message as one event value, and holds the constants
 * that code is compared with. The values form a 0–1 pair, the 400–403 tab group, 501, and a
 * 9000–9532 range. Constants declared without final are not compile-time constants, so they cannot
 * serve as case labels in a switch.
 */
package com.ralsarex.hjb.bean;

public class MessageEvent {
	
	public static final int STICKY_ZHUANCHU_AMOUNT = 501; // 转出可转金额

	/**
	 * Identifier matched against the constants below; the no-argument constructor leaves it at 0,
	 * which equals REFRESH_HOME, not DEFAULT_CODE.
	 */
	public int code;
	/**
	 * Optional text; stays null unless the two-argument constructor or a direct assignment sets
	 * it.
	 */
	public String message;

	public static final int DEFAULT_CODE = -1;

	/**
	 * CHANGE_TAB_0 to CHANGE_TAB_3 are consecutive, so CHANGE_TAB_0 + n gives the code for n from
	 * 0 to 3, e.g. 400 + 2 = 402 = CHANGE_TAB_2.
	 */
	public static final int CHANGE_TAB_0 = 400;

	public static final int CHANGE_TAB_1 = 401;

	public static final int CHANGE_TAB_2 = 402;

	public static final int CHANGE_TAB_3 = 403;

	public static final int MAINACTIVITY_CHOICENESS_BUY = 9000;

	/**
	 * The four BUY sub-codes run 9100 to 9103, a separate block from the 9000 parent code
	 * MAINACTIVITY_CHOICENESS_BUY.
	 */
	public static final int MAINACTIVITY_CHOICENESS_BUY_HJB = 9100;

	public static final int MAINACTIVITY_CHOICENESS_BUY_INSURANCE = 9101;

	public static final int MAINACTIVITY_CHOICENESS_BUY_TICKETORFUND = 9102;

	public static final int MAINACTIVITY_CHOICENESS_BUY_FIXINCOME = 9103;

	public static final int MAINACTIVITY_SHOW_MY_POSSESSION = 9001;

	public static final int MY_COUNTACTIVITY_QUERY = 9002;

	// 消息 --已读 /未读
	public static final int MAINACTIVITY_QUERY_READ_UNREAD = 9531;
	//第一次发送通知，退出设置手势页面回到登录页面。
	public static int FINISH_CLOSEPWD = 9532;


	public static int REFRESH_HOME = 0; // 此ID用于界面刷新
	public static int FINISH_PAGE = 1;

	/**
	 * A String key whose text equals the name of the code field; it is not an event code.
	 */
	public static String CODE = "code";
	public static int FINISH_PHONENUMINPUT_PAGE = 9003;
	public static int INSURANCE_DETAILACTIVITY_BUY_INSURANCE = 9004;
	public static int FINANCEENTERINFOACTIVITY_SELECT_PROVICEANDCITY = 9005;
	public static int FINANCEENTERMYC = 9007;
	public static int SUBMIT_BUYINSURANCE_SCCUESS = 9008;
	
	public static int FINANCE_FRAGMENT_BUY_INSURANCE = 9500;
	public static int FINANCE_FRAGMENT_BUY_GUSHOU = 9501;
	public static int FINANCE_FRAGMENT_BUY_TICKET = 9502;
	public static int MAINACTIVITY_SHOW_FINANCE_LIST = 9503;
	public static int TICKET_DETAIL_BUY_TICKET = 9504;
	public static int GUSHOU_DETAIL_BUY_GUSHOU = 9505;
	public static int FINANCE_MOREFRAGMNET_TO_MYCOUNTACTIVITY = 9506;
	//  点击 我的账号-》点击实名账号 -》点击管理密码
	public static int FINANCEENTE_CLICLKREALNAME_BACKMYCOUTACTVITTY = 9507;
	//  点击 我的账号-》点击实名账号 -》点击管理电子银行卡 -》点击实名
	public static int FINANCEENTE_CLICLKMANAGERBKCARD_BACKMYCOUTACTVITTY = 9508;
	//  点击 我的账号-》点击我的电子银行卡   -》点击管理密码
	public static int FINANCEENTE_CLICLKMYELECTRONICBANKCARD_MYELECTRONICBANKACTIVITY= 9509;
	//点击 我的账号-》点击设置支付密码  -》设置支付密码 -》点击管理密码
	public static int FINANCEENTE_CLICLK_SPAYPWD_SETPAYACTIVITY= 9509;

	public static int MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH = 9510;
	
	// 从买活利宝好，退回上一层的买后利宝页 -- 让买后利息页刷新列表
	public static final int HOLD_PRODUCT_CHEXIAO = 9511;
	
	// 重设支付密码后，进入买看中商品的页面 定制化产品
	public static final int SETPAYPWDVALIVATE = 9512;
	
	public static final int RESHPAYSTATUE = 9513;
	
	public static final int REFRESH_POSSESSION_INFO = 9514;
	
	// 买购房 购车 移民 咨询商完成注册 -- 刷新页面 页面回到咨询商搭页(正好在买精选tab里)
	public static final int REFRESH_WEBVIEW = 9515;
	
	public static final int REFRESH_BANKLIST = 9516;
	

	// 第一次登陆成功后（或注销登录）的更新通知
	// 1 执行金融页面数据重加载（包括强制的登录验证） 2 执行[精选]tab页的数据重加载
	public static final int FINISH_LOGINACTIVITY = 9517;
	
	// 闪屏页直接关闭
	public static final int FINISH_SPLASHACTIVITY = 9518;
	

	//金融界面点击修改密码跳转到密码管理页面（已登录）  如果是没登陆时，点击忘记密码，就是跳转到忘记密码页面 
	public static int FINANCE_MOREFRAGMNET_TO_PWDMANGERACTIVITY = 9519;
	public static int FINANCE_MOREFRAGMNET_TO_FINANCEBANKLISTACTIVITY = 9520;
	public static int FINANCE_MOREFRAGMNET_TO_REALNAMEINIT = 9520;
	public static int FINANCE_MOREFRAGMNET_TO_BACKMOREFRAGMENT = 9521;
	public static int REFRESH_MOREFRAGMENT_TOTOUXIANG = 9522;
	public static int MAIN_ACTIVITY_TO_MESSAGE = 9523;
	public static int FINISH_LOGINLOCKACTIVITY = 9524;
	public static final int FINISH_LINES_FORGET = 9525;
	public static final int FINISH_LINES_CHANGELOGIN = 9526;
	//忘记手势，登陆更换密码失败，先退出手势页面
	public static final int BACK_CHANGEPWD = 9527;
	public static final int BACK_ERRORACTIVITY = 9528;

	public static final int BACK_CHANGELOGINTONEXTACTIVITY = 9529;
	//买购房 购车 移民 等我的页面退出登录(实际就是结束买后利宝的各个页面) -- 刷新我的tab更多fragment页
	public static final int REFRESH_MOREFRAGMENT_LOGIN = 9530;


	/**
	 * Leaves code at 0 and message null; a caller that wants DEFAULT_CODE must set it itself.
	 */
	public MessageEvent() {}
	/**
	 * Stores both values as given, with no check that code matches a declared constant.
	 */
	public MessageEvent( int code, String message ) {
		this.code = code;
		this.message = message;
	}

}
