/*
 * Builds the parameters for the outcome-detail query. Like the income request, it sends only
 * balanceLogId, taken from the id of the history entry passed in.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIoHistoryDto;
import com.ralsarex.hjb.bean.ThirdOutputDetailDto;

import java.util.Map;

class HjbAccountStreamOutcomeDetailRequest extends RequestParams<ThirdOutputDetailDto> {

	final HjbAccountStreamActivity activity;
	final HjbIoHistoryDto historyDto;
	HjbAccountStreamOutcomeDetailRequest(HjbAccountStreamActivity activity, Context context, HjbIoHistoryDto historyDto) {
		super(context);
		this.activity = activity;
		this.historyDto = historyDto;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {
		// historyDto is read here, so a null entry from construction only fails when the
		// parameters are built.
		paras.put("balanceLogId", historyDto.getId());
	}

}
