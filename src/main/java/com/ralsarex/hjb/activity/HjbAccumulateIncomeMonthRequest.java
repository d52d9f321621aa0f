/*
 * Parameters for an income query on the accumulated-income screen. It always sends a fixed dayNum
 * of 30, regardless of the activity's state.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIncomeDto;

import java.util.Map;

class HjbAccumulateIncomeMonthRequest extends RequestParams<HjbIncomeDto> {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeMonthRequest(HjbAccumulateIncomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {

		paras.put("dayNum", "30");
	}

}
