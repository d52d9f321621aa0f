/*
 * Risk-assessment result for one account, extending BaseBean. It holds the account id, its risk
 * level and three yes/no flags stored as the strings 1 and 0.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class AccountRiskAssessState extends BaseBean{
	private String acctId;
	/**
	 * Each flag is a string, so test equality with "1" rather than parsing. A null means the value
	 * was never set.
	 */
	private String isEnoughLevel; //可购买 1- 是，0- 否
	private String riskLevel;
	private String isFaceSign; //是否已进行面签 1- 是，0- 否
	private String isOverdue ;//状态是否已过期 1- 是，0- 否
	public String getAcctId() {
		return acctId;
	}
	public void setAcctId(String acctId) {
		this.acctId = acctId;
	}
	public String getIsEnoughLevel() {
		return isEnoughLevel;
	}
	public void setIsEnoughLevel(String isEnoughLevel) {
		this.isEnoughLevel = isEnoughLevel;
	}
	public String getIsFaceSign() {
		return isFaceSign;
	}
	public void setIsFaceSign(String isFaceSign) {
		this.isFaceSign = isFaceSign;
	}
	public String getIsOverdue() {
		return isOverdue;
	}
	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}
	public String getRiskLevel() {
		return riskLevel;
	}
	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}
}
