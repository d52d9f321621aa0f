/*
 * Carries one subscription voucher's details as plain text fields: product identity and issuer,
 * term, yield figures, hold status, the dates from subscription close through value start to
 * repayment, and the order's amount, time, order number and serial number. Every value, amounts
 * and dates included, is a String set and read through paired accessors with no parsing, checks or
 * defaults. Any field that is never set stays null, and formatting is left to whoever fills or
 * displays the object.
 */
package com.ralsarex.finance.bean;

/**
 * 认购凭证详情
 * 
 */
public class AccountVoucherDetailDto {
	/** 期望收益:预期收益  */
    private String expectEarnings;
    /** 产品发行方 */
    private String company;
    /** 产品期限 */
    private String deadline;
    /** 剩余时间  */
    private String remainingTime;
    /** 年化率 */
    private String annualEarnings;
    /** 持有状态*/
    private String holdStatus;
    /** 认购截至日 */
    private String raiseEndDate;
    /** 起息日  */
    private String startRateDate;
    /** 刚兑日  */
    private String endRateDate;
    /** 到期日  */
    private String rePayDate;
    /** 购买金额 */
    private String buyAmount;
    /** 产品名称 */
    private String productName;
    /** 购买时间 */
    private String createTime;
    /** 订单号  */
    private String orderId;
    /** 产品ID */
    private String productId;
    /** 购买流水号 */
    private String serialNo;
    /**产品期限单位*/
	private String deadlineUnit;
	/** 产品期限描述*/
	private String productInfoDesc;

    
	/**
	 * Returns the expected earnings text exactly as stored; no yield or amount arithmetic happens
	 * in this class.
	 */
	public String getExpectEarnings() {
		return expectEarnings;
	}
	public void setExpectEarnings(String expectEarnings) {
		this.expectEarnings = expectEarnings;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	
	/**
	 * Holds only the term value; its unit sits separately in deadlineUnit and a text form in
	 * productInfoDesc, so a caller showing the term must read those too.
	 */
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getRemainingTime() {
		return remainingTime;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	public String getAnnualEarnings() {
		return annualEarnings;
	}
	public void setAnnualEarnings(String annualEarnings) {
		this.annualEarnings = annualEarnings;
	}
	public String getHoldStatus() {
		return holdStatus;
	}
	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}
	public String getRaiseEndDate() {
		return raiseEndDate;
	}
	public void setRaiseEndDate(String raiseEndDate) {
		this.raiseEndDate = raiseEndDate;
	}
	public String getStartRateDate() {
		return startRateDate;
	}
	public void setStartRateDate(String startRateDate) {
		this.startRateDate = startRateDate;
	}
	/**
	 * The end-rate date and the repay date are separate fields, so setting one never fills in the
	 * other.
	 */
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
	public String getBuyAmount() {
		return buyAmount;
	}
	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * Order number and purchase serial number are independent strings; nothing here ties or checks
	 * one against the other.
	 */
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getDeadlineUnit() {
		return deadlineUnit;
	}
	public void setDeadlineUnit(String deadlineUnit) {
		this.deadlineUnit = deadlineUnit;
	}
	public String getProductInfoDesc() {
		return productInfoDesc;
	}
	public void setProductInfoDesc(String productInfoDesc) {
		this.productInfoDesc = productInfoDesc;
	}
    
    
    

}
