/*
 * Row type, extending BaseBean, for one product entry. It carries a hold status, redemption amount
 * and date, product identity, status text and activity markers, all set and read through plain
 * accessors.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class AccountOnceProductsInfo extends BaseBean{
	private String onceHoldStatus;
	private String revokeAmount;
	private String revokeDate;
	private String productId;// 产品id
	private String productName;// 产品名称
	private String statusDesc;// 状态描述
	/**
	 * Per its note, this is the value passed along when a redemption is requested. It is separate
	 * from productId and redeemOrderId.
	 */
	private String id;// 赎回时传值用到
	/**
	 * Per its note, a non-empty value marks the row as redeemable, so the test is for presence,
	 * not for a particular value.
	 */
	private String redeemOrderId;// 赎回订单id不为空表示可赎回
	
	/**
	 * The code is 1 for wealth management and 2 for fund, held as a string. productTypeDesc
	 * carries the display text and is set on its own.
	 */
	private String productType;//产品类型(1-理财,2-基金)
	/**
	 * This is a primitive, so it is false unless set. activityLogo is meant to accompany it when
	 * true.
	 */
	private boolean activityFlag;   //活动提示
	private String activityIncomeRate;   //活动收益率
	private String activityLogo;//活动标识的图标（跟随活动标识必然存在即可）
	private String activityPrompt;
	private String productTypeDesc;
	
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getRedeemOrderId() {
		return redeemOrderId;
	}
	public void setRedeemOrderId(String redeemOrderId) {
		this.redeemOrderId = redeemOrderId;
	}
	public String getOnceHoldStatus() {
		return onceHoldStatus;
	}
	public void setOnceHoldStatus(String onceHoldStatus) {
		this.onceHoldStatus = onceHoldStatus;
	}
	public String getRevokeAmount() {
		return revokeAmount;
	}
	public void setRevokeAmount(String revokeAmount) {
		this.revokeAmount = revokeAmount;
	}
	public String getRevokeDate() {
		return revokeDate;
	}
	public void setRevokeDate(String revokeDate) {
		this.revokeDate = revokeDate;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductTypeDesc() {
		return productTypeDesc;
	}
	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}
	public String getStatusDesc() {
		return statusDesc;
	}
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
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
	public String getActivityLogo() {
		return activityLogo;
	}
	public void setActivityLogo(String activityLogo) {
		this.activityLogo = activityLogo;
	}
	public String getActivityPrompt() {
		return activityPrompt;
	}
	public void setActivityPrompt(String activityPrompt) {
		this.activityPrompt = activityPrompt;
	}
	
}
