/*
 * Parameters for loading the bank card list. setReqPar adds nothing, so the request carries no
 * extra parameters.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;
import java.util.Map;

class HjbBankListRequest extends RequestParams<List<HjbBankBean>> {

	final HjbBankListActivity activity;
	
	HjbBankListRequest(HjbBankListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {

	}

}
