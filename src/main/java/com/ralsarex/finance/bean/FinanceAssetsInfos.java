/*
 * Holds a holdings snapshot as String amounts, many in fen per their notes, plus a list of
 * wealth-product assets. CalculatePossessionData reads it once, parsing the fund bill, trial,
 * e-account and earnings strings into longs and iterating the list. The accessors here only store
 * and return raw values.
 */
package com.ralsarex.finance.bean;

import java.util.ArrayList;

/**
 * 持仓信息
 * 
 * 
 */
public class FinanceAssetsInfos {

	
	/** 定期总份额 */
	private String fundBillBanlance;
	
	/** 定期总收益 */
	private String expAmountEarnings;
	
    /** 体验金 */
    private String expAmount;
    
    /** 总金额 */
	private String monFundTotalBalance;
   
    /** 可支配余额（即快速存现费用），单位：分 */
	private String monFundSmartVal;
	
	/** 查询日收益，单位：分 */
	private String monFundEarnings;
	
	/** 昨日收益 */
	private String monFundLatestEarnings;
	
	/** 昨日收益 */
	private String expAmountLastestEarnings;
	
	/** 电子账户资金总额=可用余额+可支配余额+冻结金额+不可控金额，单位：分 */
	private String eAcctBalance;
	
	/** 电子账户待提现金额，单位：分 */
	private String eAcctFreezeVal;
	
	/**电子账户可用余额，单位：分*/
	private String eAcctAvailableBal;
	
	/**电子账户不可控金额，单位：分*/
	private String eAcctControllableBal;
	
	/** 理财列表 */
	private ArrayList<MyFinAssetsDto> myFinAssetsList;
	
	/** 定期可用余额 */
	private String expAmountAvaBal;



	public String getFundBillBanlance() {
		return fundBillBanlance;
	}

	public void setFundBillBanlance(String fundBillBanlance) {
		this.fundBillBanlance = fundBillBanlance;
	}

	/**
	 * The trial amount is counted both as its own figure and inside the hjb possession total by
	 * CalculatePossessionData.
	 */
	public String getExpAmount() {
		return expAmount;
	}

	public void setExpAmount(String expAmount) {
		this.expAmount = expAmount;
	}

	public String getExpAmountEarnings() {
		return expAmountEarnings;
	}

	public void setExpAmountEarnings(String expAmountEarnings) {
		this.expAmountEarnings = expAmountEarnings;
	}


	public String getMonFundTotalBalance() {
		return monFundTotalBalance;
	}

	public void setMonFundTotalBalance(String monFundTotalBalance) {
		this.monFundTotalBalance = monFundTotalBalance;
	}

	public String getMonFundSmartVal() {
		return monFundSmartVal;
	}

	public void setMonFundSmartVal(String monFundSmartVal) {
		this.monFundSmartVal = monFundSmartVal;
	}

	/**
	 * Added to the trial latest earnings to give the hjb previous-day income downstream.
	 */
	public String getMonFundLatestEarnings() {
		return monFundLatestEarnings;
	}

	public void setMonFundLatestEarnings(String monFundLatestEarnings) {
		this.monFundLatestEarnings = monFundLatestEarnings;
	}

	/**
	 * Added to the trial earnings to give the hjb total income downstream.
	 */
	public String getMonFundEarnings() {
		return monFundEarnings;
	}

	public void setMonFundEarnings(String monFundEarnings) {
		this.monFundEarnings = monFundEarnings;
	}

	public String getEAcctBalance() {
		return eAcctBalance;
	}

	public void setEAcctBalance(String eAcctBalance) {
		this.eAcctBalance = eAcctBalance;
	}

	/**
	 * Added to the available balance to form the bank-card amount in CalculatePossessionData.
	 */
	public String getEAcctFreezeVal() {
		return eAcctFreezeVal;
	}

	public void setEAcctFreezeVal(String eAcctFreezeVal) {
		this.eAcctFreezeVal = eAcctFreezeVal;
	}

	/**
	 * Read twice downstream: once into the hjb possession total and once into the bank-card
	 * amount.
	 */
	public String getEAcctAvailableBal() {
		return eAcctAvailableBal;
	}

	public void setEAcctAvailableBal(String eAcctAvailableBal) {
		this.eAcctAvailableBal = eAcctAvailableBal;
	}

	public String getEAcctControllableBal() {
		return eAcctControllableBal;
	}

	public void setEAcctControllableBal(String eAcctControllableBal) {
		this.eAcctControllableBal = eAcctControllableBal;
	}

	public String getExpAmountLastestEarnings() {
		return expAmountLastestEarnings;
	}

	public void setExpAmountLastestEarnings(String expAmountLastestEarnings) {
		this.expAmountLastestEarnings = expAmountLastestEarnings;
	}

	/**
	 * May be null; CalculatePossessionData treats null and empty alike and then skips the wealth
	 * totals.
	 */
	public ArrayList<MyFinAssetsDto> getMyFinAssetsList() {
		return myFinAssetsList;
	}

	public void setMyFinAssetsList(ArrayList<MyFinAssetsDto> myFinAssetsList) {
		this.myFinAssetsList = myFinAssetsList;
	}

	/**
	 * The trial available balance is also summed into the hjb possession total.
	 */
	public String getExpAmountAvaBal() {
		return expAmountAvaBal;
	}

	public void setExpAmountAvaBal(String expAmountAvaBal) {
		this.expAmountAvaBal = expAmountAvaBal;
	}
	
	
	
}
