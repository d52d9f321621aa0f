/*
 * Binds a response body to HjbIncomeDto with fastjson through parseResDate and parse;
 * HjbIncomeParser and HjbIncomeSummaryParser run the same steps into the same type.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbIncomeDto;

/**
 * 解析收益数据，返回为空时得到 null
 * 
 */
class HjbIncomeDetailParser extends ResParser {
	final HjbDateInterface callback;
	HjbIncomeDetailParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public HjbIncomeDto parse(final String source)
			throws DataException {
		HjbIncomeDto returnObj = null;
		if (!TextUtils.isEmpty(source)) {
			// There is no try block, so any exception parseObject throws reaches the caller as is,
			// not wrapped in DataException.
			returnObj =  JSONObject.parseObject(source, HjbIncomeDto.class);
		}

		return returnObj;
	}
}
