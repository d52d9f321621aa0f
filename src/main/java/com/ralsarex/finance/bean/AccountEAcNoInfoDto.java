/*
 * Carries one electronic account's number, name and bank details together with five balance
 * figures, all as plain strings set and read through paired accessors with no checks or
 * conversion.
 */
package com.ralsarex.finance.bean;

public class AccountEAcNoInfoDto {
	private String eAcNo;
	private String eAcName;
	private String bankCode;
	private String bankName;
	private String logoImg;
	private String sifi;
	/**
	 * Every balance is kept as text exactly as set, so parsing, rounding and comparing amounts
	 * happen in the code that uses this object, and a null is stored as given.
	 */
	private String eAcctAvailableBal;// 电子户可用余额
	private String eAcctBalance;// 电子户余额
	private String eAcctControllableBal;// 电子户可控余额
	private String eAcctFreezeVal;// 冻结余额
	private String fundBillBanlance;// 资金账本余额
	/**
	 * The getter name has two capitals right after get, so JavaBeans introspection derives the
	 * property name EAcNo, not eAcNo. The same holds for the other eAc and eAcct accessors, so
	 * renaming any of them changes the property name that introspection exposes.
	 */
	public String getEAcNo() {
		return eAcNo;
	}
	public void setEAcNo(String eAcNo) {
		this.eAcNo = eAcNo;
	}
	public String getEAcName() {
		return eAcName;
	}
	public void setEAcName(String eAcName) {
		this.eAcName = eAcName;
	}
	public String getBankCode() {
		return bankCode;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	public String getSifi() {
		return sifi;
	}
	public void setSifi(String sifi) {
		this.sifi = sifi;
	}
	public String getEAcctAvailableBal() {
		return eAcctAvailableBal;
	}
	public void setEAcctAvailableBal(String eAcctAvailableBal) {
		this.eAcctAvailableBal = eAcctAvailableBal;
	}
	public String getEAcctBalance() {
		return eAcctBalance;
	}
	public void setEAcctBalance(String eAcctBalance) {
		this.eAcctBalance = eAcctBalance;
	}
	public String getEAcctControllableBal() {
		return eAcctControllableBal;
	}
	public void setEAcctControllableBal(String eAcctControllableBal) {
		this.eAcctControllableBal = eAcctControllableBal;
	}
	public String getEAcctFreezeVal() {
		return eAcctFreezeVal;
	}
	public void setEAcctFreezeVal(String eAcctFreezeVal) {
		this.eAcctFreezeVal = eAcctFreezeVal;
	}
	public String getFundBillBanlance() {
		return fundBillBanlance;
	}
	public void setFundBillBanlance(String fundBillBanlance) {
		this.fundBillBanlance = fundBillBanlance;
	}
	
	
}
