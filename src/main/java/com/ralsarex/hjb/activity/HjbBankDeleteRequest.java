/*
 * Parameters for the card-delete call. The card number is read from the owning confirm listener's
 * bankBean at the moment the parameters are built.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;

import java.util.Map;

class HjbBankDeleteRequest extends RequestParams {

	final HjbBankDeleteConfirmListener owner;
	
	HjbBankDeleteRequest(HjbBankDeleteConfirmListener owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public void setReqPar(Map paras) {
		paras.put("bankCardNo", owner.bankBean.getBankCardNo());
	}
}
