/*
 * Holds one bank introduction entry as a name and an id string, extending BaseBean.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class BankIntroductionBean extends BaseBean{
	String introductName;
	String introductID;
	
	public String getIntroductName() {
		return introductName;
	}

	public void setIntroductName(String introductName) {
		this.introductName = introductName;
	}
	
	public String getIntroductID() {
		return introductID;
	}

	public void setIntroductID(String introductID) {
		this.introductID = introductID;
	}

	/**
	 * Prints both fields in single quotes, so a null field shows as the text null inside the
	 * quotes.
	 */
	@Override
	public String toString() {
		return "BankIntroductionBean{" +
				"introductName='" + introductName + '\'' +
				", introductID='" + introductID + '\'' +
				'}';
	}
}
