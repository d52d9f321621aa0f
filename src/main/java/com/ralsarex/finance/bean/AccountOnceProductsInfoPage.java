/*
 * A PageBean of AccountOnceProductsInfo rows; its overridden content accessors read and write this
 * class's own list field.
 */
package com.ralsarex.finance.bean;

import java.util.ArrayList;

public class AccountOnceProductsInfoPage extends PageBean<AccountOnceProductsInfo> {
	private ArrayList<AccountOnceProductsInfo> content;

	@Override
	public ArrayList<AccountOnceProductsInfo> getContent() {
		return content;
	}

	@Override
	public void setContent(ArrayList<AccountOnceProductsInfo> content) {
		this.content = content;
	}
}
