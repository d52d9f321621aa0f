/*
 * Parameters for an income query on the accumulated-income screen. It ignores the activity's state
 * and always sends a fixed buyId of "1".
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIncomeDto;

import java.util.Map;

class HjbAccumulateIncomeBuyIdRequest extends RequestParams<HjbIncomeDto> {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeBuyIdRequest(HjbAccumulateIncomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {

		paras.put("buyId", "1");
	}

}
