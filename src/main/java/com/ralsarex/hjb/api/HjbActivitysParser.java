/*
 * Binds a response body to an HjbActivitys bean with fastjson, going from parseResDate through
 * parse, and treats an empty body as an error instead of returning null.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbActivitys;

/**
 * 解析活动数据，返回为空时抛出异常
 * 
 */
class HjbActivitysParser extends ResParser {
	final HjbDateInterface callback;
	HjbActivitysParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public HjbActivitys parse(final String source)
			throws DataException {
		HjbActivitys returnObj = null;
		// Null and zero-length bodies both land here, so the caller gets a DataException rather
		// than a null bean.
		if (TextUtils.isEmpty(source)) {
			throw new DataException("data can't be null , and platform return no data!");
		} else {
			// There is no catch, so anything parseObject throws on malformed JSON propagates
			// unwrapped, not as DataException.
			returnObj = JSONObject.parseObject(source, HjbActivitys.class);
		}

		return returnObj;
	}
}
