/*
 * Converts a response body into the HjbIoHistoryDtoPageVo page object with fastjson; parseResDate
 * only forwards to parse so the ResParser contract gets an Object.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbIoHistoryDtoPageVo;

/**
 * 解析转入转出历史记录，返回为空时得到 null
 * 
 */
class HjbIoHistoryParser extends ResParser {
	final HjbDateInterface callback;
	HjbIoHistoryParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public HjbIoHistoryDtoPageVo parse(final String source)
			throws DataException {
		HjbIoHistoryDtoPageVo returnObj = null;
		// A blank body returns null without touching fastjson; a non-blank but malformed one lets
		// the exception from parseObject through unwrapped.
		if (!TextUtils.isEmpty(source)) {
			returnObj =  JSONObject.parseObject(source, HjbIoHistoryDtoPageVo.class);
		}

		return returnObj;
	}
}
