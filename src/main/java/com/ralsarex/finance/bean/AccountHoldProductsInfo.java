/*
 * Row type for one held product in a list of holdings, extending BaseBean and carrying product
 * identity, amounts, rates, dates, status, term and activity markers. Every value is a string
 * except the activity flag and the binding list, and the accessors simply store and return them.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

import java.util.ArrayList;

public class AccountHoldProductsInfo extends BaseBean {
	private String holdAssets;
	private String productId;// 产品id
	private String annualEarnings;
	private String buyTime;
	private String interestTime;
	private String productName;// 产品名称
	private String activityPrompt;   //活动提示
	/**
	 * This is a primitive boolean, so it is false when never set, while the string fields are null
	 * when never set.
	 */
	private boolean activityFlag;   //活动提示
	private String activityIncomeRate;   //活动收益率
	/**
	 * The setter stores the list reference itself, so changes made through the list returned by
	 * getActivityBindings are seen by this object. It is null until set.
	 */
	private ArrayList<String> activityBindings; //活动绑定
	private String createTime;//时间
	private String orderId;//订单id
	private String serialNo;
	/**
	 * productType is a code string, and the note marks 3 as one product kind. productTypeDesc
	 * holds the matching display text, and callers must set it separately.
	 */
	private String productType;//类型(3-定期宝)
	private String deadline;//期限
	private String holdStatus;//(持有中,持有,回款中)
	/**
	 * Gives the unit for deadline: 1 year, 2 month, 3 day. For example, deadline 12 with unit 2 is
	 * twelve months.
	 */
	private String deadlineUnit;//期限单位(1-年，2-月，3-天)
	/**
	 * Per its note, this icon accompanies the activity marker, so when activityFlag is true a logo
	 * is expected as well.
	 */
	private String activityLogo;//活动标识的图标（跟随活动标识必然存在即可）
	private String productTypeDesc;

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getHoldStatus() {
		return holdStatus;
	}

	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}

	public String getDeadlineUnit() {
		return deadlineUnit;
	}

	public void setDeadlineUnit(String deadlineUnit) {
		this.deadlineUnit = deadlineUnit;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
	
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	/**
	 * Declared after its accessors, but it behaves like the other string fields: it is null until
	 * setExpireTime is called.
	 */
	private String expireTime;
	public String getBuyTime() {
		return buyTime;
	}
	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

	public String getHoldAssets() {
		return holdAssets;
	}
	public void setHoldAssets(String holdAssets) {
		this.holdAssets = holdAssets;
	}
	public String getAnnualEarnings() {
		return annualEarnings;
	}
	public void setAnnualEarnings(String annualEarnings) {
		this.annualEarnings = annualEarnings;
	}
	
	public String getInterestTime() {
		return interestTime;
	}
	public void setInterestTime(String interestTime) {
		this.interestTime = interestTime;
	}
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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
	public String getActivityLogo() {
		return activityLogo;
	}
	public void setActivityLogo(String activityLogo) {
		this.activityLogo = activityLogo;
	}
	public ArrayList<String> getActivityBindings() {
		return activityBindings;
	}
	public void setActivityBindings(ArrayList<String> activityBindings) {
		this.activityBindings = activityBindings;
	}
	public String getProductTypeDesc() {
		return productTypeDesc;
	}
	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}
}
