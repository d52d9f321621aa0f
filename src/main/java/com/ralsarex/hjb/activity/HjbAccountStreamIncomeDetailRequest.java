/*
 * Builds the parameters for the income-detail query. It sends only balanceLogId, read from the id
 * of the history entry given at construction.
 */
package com.ralsarex.hjb.activity;

import android.content.Context;

import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.hjb.bean.HjbIoHistoryDto;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

import java.util.Map;

class HjbAccountStreamIncomeDetailRequest extends RequestParams<ThirdInputDetailDto> {

	final HjbAccountStreamActivity activity;
	/**
	 * This is the list entry whose detail is fetched. It is dereferenced in setReqPar, so it must
	 * be non-null by then.
	 */
	final HjbIoHistoryDto historyDto;
	HjbAccountStreamIncomeDetailRequest(HjbAccountStreamActivity activity, Context context, HjbIoHistoryDto historyDto) {
		super(context);
		this.activity = activity;
		this.historyDto = historyDto;
	}

	@Override
	public void setReqPar(Map<String, String> paras) {
		paras.put("balanceLogId", historyDto.getId());
	}

}
