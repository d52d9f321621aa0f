/*
 * Wraps one held product for a detail view: a productType string plus three slots, one each for
 * insurance, voucher and fixed-income details, alongside order, repayment and activity
 * information. Nothing here ties productType to which slot is filled. The filling code decides
 * that, so readers should check the matching slot for null.
 */
package com.ralsarex.finance.bean;

public class AccountHoldProductsDetailInfo {
	private String productType;
	private String repayInfo;//还款提示信息
	private String orderId;//订单id
	private String activityPrompt; //活动提示
	/**
	 * Starts false, so an object whose setActivityFlag is never called reports no activity, even
	 * if activityPrompt or activityIncomeRate is set.
	 */
	private boolean activityFlag = false; //活动提示
	private String activityIncomeRate; //活动收益率
	/**
	 * Per its note, any non-empty value means the product can be redeemed, so callers test for
	 * presence rather than for a particular value.
	 */
	private String canRevokedFlag;//不为空，表示可赎回
	private AccountInsuranceDetailDto insuranceDetail;
	private AccountVoucherDetailDto voucherDetail;
	private AccountFixedIncomeDetailDto fixedIncomeDetail;
	
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public AccountInsuranceDetailDto getInsuranceDetail() {
		return insuranceDetail;
	}
	public void setInsuranceDetail(AccountInsuranceDetailDto insuranceDetail) {
		this.insuranceDetail = insuranceDetail;
	}
	public AccountVoucherDetailDto getVoucherDetail() {
		return voucherDetail;
	}
	public void setVoucherDetail(AccountVoucherDetailDto voucherDetail) {
		this.voucherDetail = voucherDetail;
	}
	public AccountFixedIncomeDetailDto getFixedIncomeDetail() {
		return fixedIncomeDetail;
	}
	public void setFixedIncomeDetail(AccountFixedIncomeDetailDto fixedIncomeDetail) {
		this.fixedIncomeDetail = fixedIncomeDetail;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getActivityPrompt() {
		return activityPrompt;
	}
	public void setActivityPrompt(String activityPrompt) {
		this.activityPrompt = activityPrompt;
	}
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
	public String getRepayInfo() {
		return repayInfo;
	}
	public void setRepayInfo(String repayInfo) {
		this.repayInfo = repayInfo;
	}
	public String getCanRevokedFlag() {
		return canRevokedFlag;
	}
	public void setCanRevokedFlag(String canRevokedFlag) {
		this.canRevokedFlag = canRevokedFlag;
	}
	
	
}
