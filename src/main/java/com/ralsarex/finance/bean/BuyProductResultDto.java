/*
 * Carries the outcome of a product purchase: result and error text, amount, expected earnings, the
 * value-start, end-rate and repay dates, plus activity details. Every field is stored and returned
 * unchanged through accessors, with no validation or derived values.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 购买返回
 * 
 */
public class BuyProductResultDto extends BaseBean {
	
	/** 是否是活动期间 */
    private boolean activityFlag;
	/** 活动介绍 */
    private String activityPrompt;
	/** 活动收益率*/
    private String activityIncomeRate;
    
    /** 错误信息 */
    private String errorMessage;
    /** 期望收益:活期-七日年化，定期-预期收益*/
    private String expectEarnings;
    /** 购买结果 */
    private String buyResult;
    /** 购买金额 */
    private String buyAmount;
    /** 起息日 */
    private String startRateDate;
    /** 刚兑日  */
    private String endRateDate;
    /** 到期日  */
    private String rePayDate;
    
    
    
	/**
	 * Error text and buyResult are separate fields; this class does not link or check them against
	 * each other.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	/**
	 * Per the field's note, the meaning depends on the product kind: a seven-day annualized figure
	 * for demand products and expected earnings for term ones; the string itself does not say
	 * which.
	 */
	public String getExpectEarnings() {
		return expectEarnings;
	}
	public void setExpectEarnings(String expectEarnings) {
		this.expectEarnings = expectEarnings;
	}
	public String getBuyResult() {
		return buyResult;
	}
	public void setBuyResult(String buyResult) {
		this.buyResult = buyResult;
	}
	public String getBuyAmount() {
		return buyAmount;
	}
	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
	}
	public String getStartRateDate() {
		return startRateDate;
	}
	public void setStartRateDate(String startRateDate) {
		this.startRateDate = startRateDate;
	}
	public String getEndRateDate() {
		return endRateDate;
	}
	public void setEndRateDate(String endRateDate) {
		this.endRateDate = endRateDate;
	}
	public String getRePayDate() {
		return rePayDate;
	}
	public void setRePayDate(String rePayDate) {
		this.rePayDate = rePayDate;
	}
	public String getActivityPrompt() {
		return activityPrompt;
	}
	public void setActivityPrompt(String activityPrompt) {
		this.activityPrompt = activityPrompt;
	}

	/**
	 * A primitive boolean, so it reads false until set, while the String fields read null.
	 */
	public boolean isActivityFlag() {
		return activityFlag;
	}
	public void setActivityFlag(boolean activityFlag) {
		this.activityFlag = activityFlag;
	}
	public String getActivityIncomeRate() {
		return activityIncomeRate;
	}
	public void setActivityIncomeRate(String activityIncomeRate) {
		this.activityIncomeRate = activityIncomeRate;
	}
    
    
}
