/*
 * Turns a response body into an HjbInterestRateBean with fastjson, routing parseResDate to parse,
 * and rejects an empty body instead of returning null.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbInterestRateBean;

/**
 * 解析利率数据，返回为空时抛出异常
 * 
 */
class HjbInterestRateParser extends ResParser {
	final HjbDateInterface callback;
	HjbInterestRateParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public HjbInterestRateBean parse(final String source)
			throws DataException {
		HjbInterestRateBean returnObj = null;
		// TextUtils.isEmpty covers both null and "", so either one raises DataException, and the
		// bean is built only from non-empty text.
		if (TextUtils.isEmpty(source)) {
			throw new DataException("data can't be null , and platform return no data!");
		} else {
			returnObj = JSONObject.parseObject(source, HjbInterestRateBean.class);
		}

		return returnObj;
	}
}
