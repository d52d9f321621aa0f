/*
 * Holds one policyholder's personal details as a bean extending BaseBean: name, sex, ID card type
 * and number, address, resident province and city with their codes, email and mobile. Every field
 * is a String with a getter and a setter that read or write it directly. Nothing is validated,
 * trimmed or converted, and any field that is never set reads as null.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Province and city are each kept twice, once as a name and once as a code, in separate fields.
 * The setters do not keep these pairs in step, so a caller that changes one must set the other
 * itself if the two are to match.
 */
public class HolderDto extends BaseBean {
	/**
	 * 投保人/资金账户姓名
	 */
	private String holderName;
	/**
	 * 投保人性别
	 */
	private String holderSex;
	/**
	 * 投保人证件类型
	 */
	private String holderCardType;
	/**
	 * 投保人地址
	 */
	private String holderAddress;
	/**
	 * 投保人居住所在省
	 */
	private String holderResidentProvince;
	/**
	 * 投保人居住所在市
	 */
	private String holderResidentCity;
	/**
	 * 投保人邮箱
	 */
	private String holderEmail;
	/**
	 * 证件号码
	 */
	private String holderCardNo;
	/**
	 * 居住所在城市代码
	 */
	private String holderResidentCityCode;
	/**
	 * 居住所在省份代码
	 */
	private String holderResidentProvinceCode;
	/**
	 * 手机号
	 */
	private String holderMobile;

	public String getHolderName() {
		return holderName;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public String getHolderSex() {
		return holderSex;
	}

	public void setHolderSex(String holderSex) {
		this.holderSex = holderSex;
	}

	public String getHolderCardType() {
		return holderCardType;
	}

	public void setHolderCardType(String holderCardType) {
		this.holderCardType = holderCardType;
	}

	public String getHolderAddress() {
		return holderAddress;
	}

	public void setHolderAddress(String holderAddress) {
		this.holderAddress = holderAddress;
	}

	public String getHolderResidentProvince() {
		return holderResidentProvince;
	}

	public void setHolderResidentProvince(String holderResidentProvince) {
		this.holderResidentProvince = holderResidentProvince;
	}

	public String getHolderResidentCity() {
		return holderResidentCity;
	}

	public void setHolderResidentCity(String holderResidentCity) {
		this.holderResidentCity = holderResidentCity;
	}

	public String getHolderEmail() {
		return holderEmail;
	}

	public void setHolderEmail(String holderEmail) {
		this.holderEmail = holderEmail;
	}

	public String getHolderCardNo() {
		return holderCardNo;
	}

	/**
	 * The card number is stored as given, with no check against holderCardType, so the two agree
	 * only if the caller sets both.
	 */
	public void setHolderCardNo(String holderCardNo) {
		this.holderCardNo = holderCardNo;
	}

	public String getHolderResidentCityCode() {
		return holderResidentCityCode;
	}

	public void setHolderResidentCityCode(String holderResidentCityCode) {
		this.holderResidentCityCode = holderResidentCityCode;
	}

	public String getHolderResidentProvinceCode() {
		return holderResidentProvinceCode;
	}

	public void setHolderResidentProvinceCode(String holderResidentProvinceCode) {
		this.holderResidentProvinceCode = holderResidentProvinceCode;
	}

	public String getHolderMobile() {
		return holderMobile;
	}

	/**
	 * The mobile number is kept as text, so formatting such as leading zeros or a plus sign is
	 * preserved exactly as supplied.
	 */
	public void setHolderMobile(String holderMobile) {
		this.holderMobile = holderMobile;
	}
}
