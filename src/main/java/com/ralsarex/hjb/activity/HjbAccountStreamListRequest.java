/*
 * Builds the paging query for account-stream history. It uses the activity's selected filter
 * label, its current page and a fixed page size.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbIoHistoryDtoPageVo;

import java.util.Map;

class HjbAccountStreamListRequest extends RequestParams<HjbIoHistoryDtoPageVo> {

	final HjbAccountStreamActivity activity;
	
	HjbAccountStreamListRequest(HjbAccountStreamActivity activity, Context
														context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {
		// Maps the label to a type code by comparing it with string resources. The all label, or a
		// label that matches nothing, gives 0; income gives 1, outcome 2, consume 3 and earning 5.
		int type = 0;
		if (!activity.selectedType.equals(activity.getString(R.string.hjb_all))) {
			if (activity.selectedType.equals(activity.getString(R.string.hjb_income))) {
				type = 1;
			} else if (activity.selectedType.equals(activity.getString(R.string.hjb_outcome))) {
				type = 2;
			} else if (activity.selectedType.equals(activity.getString(R.string.hjb_consume))) {
				type = 3;
			} else if (activity.selectedType.equals(activity.getString(R.string.hjb_earning))) {
				type = 5;
			}
		}
		paras.put("type", "" + type);
		paras.put("page", "" + activity.page);
		// This must stay equal to the 15 that the list handler compares against when it decides
		// whether more pages can be loaded.
		paras.put("size", "15");
	}
	
}
