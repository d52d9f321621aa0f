/*
 * Holds a finance account's identity and status as Strings: ids, names, contact details, icon
 * location, a timestamp and several 0/1 flags. Accessors store and return values unchanged; no
 * flag is turned into a boolean or checked here.
 */
package com.ralsarex.finance.bean;

public class FinanceAccountDto {

	/** 账户ID */
	private String acctId;
	/** 身份证号 */
	private String idNo;
	/** 昵称 */
	private String nickName;
	/** 真实姓名 */
	private String acctName;
	/** 用户ID */
	private String userId;
	/** 是否绑定了银行卡，# 0 未绑定 1 绑定 */
	private String ifBindBankNo;
	/** 是否设置了交易密码，0未设置 1已设置 */
	private String isTradingPassword;
	/** 是否开启了慧驾宝账户，0 未开启，1 已开启 */
	private String isOpenHjb;
	/** 是否是明文的画面标示 0 为密文，1 为明文 默认密文 */
	private String mobileTag;
	/** 是否是开户过的 0 为未开户 1 为开过户 */
	private String isAuth;
	/** 手机号码 */
	private String mobile;
	/** 登陆名 */
	private String loginName;
	/** 头像下载地址 */
	private String icon;
	/**
	 * 点击账户的时间 yyyy-MM-dd HH:mm:ss
	 */
	private String createTime;

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getIdNo() {
		return idNo;
	}

	/**
	 * Kept as text in yyyy-MM-dd HH:mm:ss form per its field note; nothing here parses or checks
	 * it.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}

	public String getAcctId() {
		return acctId;
	}

	/**
	 * Flags such as this one are the strings 0 or 1, so callers compare text, and an unset flag is
	 * null rather than 0.
	 */
	public void setIsOpenHjb(String isOpenHjb) {
		this.isOpenHjb = isOpenHjb;
	}

	public String getIsOpenHjb() {
		return isOpenHjb;
	}

	public void setIsTradingPassword(String isTradingPassword) {
		this.isTradingPassword = isTradingPassword;
	}

	public String getIsTradingPassword() {
		return isTradingPassword;
	}

	public void setMobileTag(String mobileTag) {
		this.mobileTag = mobileTag;
	}

	public String getMobileTag() {
		return mobileTag;
	}

	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}

	public String getIsAuth() {
		return isAuth;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getAcctName() {
		return acctName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Bank-card binding flag; like the other flags it stands alone, and no setter here updates a
	 * related field.
	 */
	public void setIfBindBankNo(String ifBindBankNo) {
		this.ifBindBankNo = ifBindBankNo;
	}

	public String getIfBindBankNo() {
		return ifBindBankNo;
	}

	/**
	 * Mobile number and login name are separate fields, and this class keeps no link between them.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getLoginName() {
		return loginName;
	}

}
