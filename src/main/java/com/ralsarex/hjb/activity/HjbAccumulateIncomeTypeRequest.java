/*
 * Parameters for an income query on the accumulated-income screen. It sends only a fixed type of
 * "2" and does not look at the activity's selected filter.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIncomeDto;

import java.util.Map;

class HjbAccumulateIncomeTypeRequest extends RequestParams<HjbIncomeDto> {

	final HjbAccumulateIncomeActivity activity;
	
	HjbAccumulateIncomeTypeRequest(HjbAccumulateIncomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {

		paras.put("type", "2");
	}

}
