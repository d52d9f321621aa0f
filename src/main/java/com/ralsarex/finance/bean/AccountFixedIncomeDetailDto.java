/*
 * Holds the details of one fixed-income holding: product identity, issuer, term, rates, amounts
 * and the key dates of its life, all as strings. It has no behaviour beyond paired accessors, so
 * each field is whatever the caller last set. Paired values such as the term and its unit only
 * make sense when read together.
 */
package com.ralsarex.finance.bean;

public class AccountFixedIncomeDetailDto {
	/**
	 * Per its note this may be left empty, so code that reads it has to allow for null or an empty
	 * value.
	 */
	private String productId;//产品id（可能为空，是否填写有公司决定）
	private String serialNo;
	private String productName;//产品名称
	private String company;//委托方
	private String expectEarnings;//预期收益（百分比）
	/**
	 * deadline is only a number of units, read with deadlineUnit (1 year, 2 month, 3 day). For
	 * example, a deadline of 6 means six months with unit 2 and six days with unit 3.
	 */
	private String deadline;//期限
	private String deadlineUnit;//期限单位（1-年，2-月，3-日）
	private String equityTradingAmount;//股权类交易市值
	private String annualEarnings;//年化收益
	private String buyAmount;//申购金额
	/**
	 * Interest starts at startRateDate and stops at endRateDate, and repayment falls on rePayDate.
	 * All three are stored as text, with no check here that they are in order.
	 */
	private String startRateDate;//起息日期
	private String endRateDate;//计息结束日
	private String rePayDate;//还款日
	/**
	 * This flag uses 1 for yes and 0 for no, held as a string, so comparisons must be made against
	 * "1" and "0" rather than numbers.
	 */
	private String typeOfAutMelon;//是否瓜子产品（1-是，0-否）
	private String remainingTime;//剩余时间
	private String orderId ;//订单id
	private String raiseEndDate;//募集结束日
	/**
	 * Free text carrying extra terms for older products, such as a lower bound on a quoted rate.
	 * It is stored as-is and not parsed here.
	 */
	private String memo;//特殊信息.（之前的存量产品属于该类型）,如,询价利率下限：3.6%。
	/**
	 * The note lists status words rather than numeric codes, so matching on this field means
	 * comparing text.
	 */
	private String holdStatus;//(持有中,持有)
	private String createTime;//购买时间
	private String productInfoDesc;//固定类型产品详细描述
	
	
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getExpectEarnings() {
		return expectEarnings;
	}
	public void setExpectEarnings(String expectEarnings) {
		this.expectEarnings = expectEarnings;
	}
	
	public String getEquityTradingAmount() {
		return equityTradingAmount;
	}
	public void setEquityTradingAmount(String equityTradingAmount) {
		this.equityTradingAmount = equityTradingAmount;
	}
	public String getAnnualEarnings() {
		return annualEarnings;
	}
	public void setAnnualEarnings(String annualEarnings) {
		this.annualEarnings = annualEarnings;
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
	public String getRaiseEndDate() {
		return raiseEndDate;
	}
	public void setRaiseEndDate(String raiseEndDate) {
		this.raiseEndDate = raiseEndDate;
	}
	public String getHoldStatus() {
		return holdStatus;
	}
	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getDeadlineUnit() {
		return deadlineUnit;
	}
	public void setDeadlineUnit(String deadlineUnit) {
		this.deadlineUnit = deadlineUnit;
	}
	public String getTypeOfAutMelon() {
		return typeOfAutMelon;
	}
	public void setTypeOfAutMelon(String typeOfAutMelon) {
		this.typeOfAutMelon = typeOfAutMelon;
	}
	public String getRemainingTime() {
		return remainingTime;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getProductInfoDesc() {
		return productInfoDesc;
	}
	public void setProductInfoDesc(String productInfoDesc) {
		this.productInfoDesc = productInfoDesc;
	}
	
	
}
