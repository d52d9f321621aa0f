/*
 * Parameters for a request about one card on the bank list screen. It sends only the card number
 * of the bean given at construction, so that bean must be non-null when parameters are built.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.Map;

class HjbBankCardNoRequest extends RequestParams<String> {

	final HjbBankListActivity activity;
	final HjbBankBean bankBean;
	
	HjbBankCardNoRequest(HjbBankListActivity activity, Context context, HjbBankBean bankBean) {
		super(context);
		this.activity = activity;
		this.bankBean = bankBean;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {
		paras.put("bankCardNo", bankBean.getBankCardNo());
	}


}
