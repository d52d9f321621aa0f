/*
 * Holds a single bank introduction description string, extending BaseBean, with a plain getter and
 * setter.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class BankIntroductionDesBean extends BaseBean{
	String introductiondes;
	
	public String getIntroductiondes() {
		return introductiondes;
	}

	public void setIntroductiondes(String introductiondes) {
		this.introductiondes = introductiondes;
	}
}
