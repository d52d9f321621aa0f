/*
 * A PageBean of held-product rows whose overridden content accessors read and write this class's
 * own list field.
 */
package com.ralsarex.finance.bean;

import java.util.ArrayList;

public class AccountHoldProductsInfoPage extends PageBean<AccountHoldProductsInfo> {
	private ArrayList<AccountHoldProductsInfo> content;

	@Override
	public ArrayList<AccountHoldProductsInfo> getContent() {
		return content;
	}

	@Override
	public void setContent(ArrayList<AccountHoldProductsInfo> content) {
		this.content = content;
	}
	
}
