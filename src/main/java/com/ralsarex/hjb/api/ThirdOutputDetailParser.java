/*
 * Binds a response body to ThirdOutputDetailDto with fastjson by way of parseResDate and parse, in
 * the same steps as ThirdInputDetailParser.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.ThirdOutputDetailDto;

/**
 * 解析转出详情，返回为空时得到 null
 * 
 */
class ThirdOutputDetailParser extends ResParser {
	final HjbDateInterface callback;
	ThirdOutputDetailParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public ThirdOutputDetailDto parse(final String source)
			throws DataException {
		ThirdOutputDetailDto returnObj = null;
		if (!TextUtils.isEmpty(source)) {
			// There is no catch, so parse errors leave as whatever parseObject throws; a blank
			// body gives null instead.
			returnObj =  JSONObject.parseObject(source, ThirdOutputDetailDto.class);
		}

		return returnObj;
	}
}
