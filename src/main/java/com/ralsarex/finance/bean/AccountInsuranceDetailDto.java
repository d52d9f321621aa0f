/*
 * Describes one insurance holding in full: product and issuer, channel, type code with its
 * description, term, cooling-off period, policy number, held amount, returns, key dates, status,
 * risk level and two links. Every field is a string filled and read through plain accessors. Coded
 * fields and their description fields are independent, so a caller has to set both to keep them
 * consistent.
 */
package com.ralsarex.finance.bean;

public class AccountInsuranceDetailDto {
	private String productId;
	private String productName;//保险产品名称(产品名称（含投系列名称）)
	private String productCode;//产品代码
	private String company;//所属保险公司
	private String insuranceChannel;//保险渠道
	/**
	 * The code is 1 for life, 2 health, 3 accident and 4 property. insuranceTypeDesc holds the
	 * text and is not derived from this code here.
	 */
	private String insuranceType;//保险种类（设置成枚举+描述）1-人寿保险，2-健康保险，3-意外伤害保险，4-财产保险
	/**
	 * deadline is a count in deadlineUnit, which per its note is only years (1) or months (2), so
	 * 3 with unit 2 is three months. insuranceDeadline below is a separate cover term counted in
	 * years.
	 */
	private String deadline;//产品期限
	private String deadlineUnit;//产品期限单位(1-年，2-月)
	/**
	 * Kept as text with no unit attached, so its unit comes from whatever produced the value.
	 */
	private String hesitationPeriod;//犹豫期
	private String loanLosses;//贷款损失
	private String policyNo;//保险编号
	private String holdAssets;//持仓资产
	private String annualEarnings;//年化收益
	/**
	 * buyTime and interestTime are text, so ordering or comparing them depends on the format the
	 * producer uses.
	 */
	private String buyTime;//购买时间
	private String interestTime;//起息时间
	private String holdStatus;//持有状态(等待起息,持有中)
	private String accumulateEarnings;//累计收益
	/**
	 * riskLevel is the code and riskLevelDsc the display text, and this class computes neither
	 * from the other.
	 */
	private String riskLevel;//风险等级
	private String insuranceTypeDesc; //(保险种类描述)
	private String riskLevelDsc;  //(风险等级描述)
	private String productDeadlineDesc;//(产品期限描述)
	/**
	 * Both links are kept as plain strings, with no format check.
	 */
	private String productContractUrl;
	private String imageTextUrl;
	private String insuranceDeadline;//保险期限(单位:年)
	/**
	 * Per its note, this is an annual rate in percent, so a stored value of 3.5 means 3.5% a year.
	 * Nothing here requires or strips a percent sign.
	 */
	private String breakEvenYield;//保本年化收益率(单位:%)
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getDeadlineUnit() {
		return deadlineUnit;
	}
	public void setDeadlineUnit(String deadlineUnit) {
		this.deadlineUnit = deadlineUnit;
	}
	public String getHesitationPeriod() {
		return hesitationPeriod;
	}
	public void setHesitationPeriod(String hesitationPeriod) {
		this.hesitationPeriod = hesitationPeriod;
	}
	public String getInsuranceType() {
		return insuranceType;
	}
	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}
	public String getLoanLosses() {
		return loanLosses;
	}
	public void setLoanLosses(String loanLosses) {
		this.loanLosses = loanLosses;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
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
	public String getBuyTime() {
		return buyTime;
	}
	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}
	public String getInterestTime() {
		return interestTime;
	}
	public void setInterestTime(String interestTime) {
		this.interestTime = interestTime;
	}
	public String getHoldStatus() {
		return holdStatus;
	}
	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}
	public String getAccumulateEarnings() {
		return accumulateEarnings;
	}
	public void setAccumulateEarnings(String accumulateEarnings) {
		this.accumulateEarnings = accumulateEarnings;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getInsuranceChannel() {
		return insuranceChannel;
	}
	public void setInsuranceChannel(String insuranceChannel) {
		this.insuranceChannel = insuranceChannel;
	}
	public String getRiskLevel() {
		return riskLevel;
	}
	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}
	public String getInsuranceTypeDesc() {
		return insuranceTypeDesc;
	}
	public void setInsuranceTypeDesc(String insuranceTypeDesc) {
		this.insuranceTypeDesc = insuranceTypeDesc;
	}	
	public String getRiskLevelDsc() {
		return riskLevelDsc;
	}
	public void setRiskLevelDsc(String riskLevelDsc) {
		this.riskLevelDsc = riskLevelDsc;
	}	
	public String getProductDeadlineDesc() {
		return productDeadlineDesc;
	}
	public void setProductDeadlineDesc(String productDeadlineDesc) {
		this.productDeadlineDesc = productDeadlineDesc;
	}	
	public String getProductContractUrl() {
		return productContractUrl;
	}
	public void setProductContractUrl(String productContractUrl) {
		this.productContractUrl = productContractUrl;
	}
	public String getImageTextUrl() {
		return imageTextUrl;
	}
	public void setImageTextUrl(String imageTextUrl) {
		this.imageTextUrl = imageTextUrl;
	}	
	public String getInsuranceDeadline() {
		return insuranceDeadline;
	}
	public void setInsuranceDeadline(String insuranceDeadline) {
		this.insuranceDeadline = insuranceDeadline;
	}	
	public String getBreakEvenYield() {
		return breakEvenYield;
	}
	public void setBreakEvenYield(String breakEvenYield) {
		this.breakEvenYield = breakEvenYield;
	}
	
}
