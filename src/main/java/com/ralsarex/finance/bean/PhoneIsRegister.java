/*
 * Wraps whether a phone number is already registered, kept as a String rather than a boolean;
 * toString shows the value in quotes.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

public class PhoneIsRegister extends BaseBean {
	private String phoneisRegistered; // 手机号是否已注册

	public String getPhoneisRegistered() {
		return phoneisRegistered;
	}

	public void setPhoneisRegistered(String phoneisRegistered) {
		this.phoneisRegistered = phoneisRegistered;
	}

	@Override
	public String toString() {
		return "PhoneIsRegister{phoneisRegistered='" + phoneisRegistered + "'}";
	}

}
