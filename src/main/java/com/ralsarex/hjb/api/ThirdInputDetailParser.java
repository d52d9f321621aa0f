/*
 * Maps a response body onto ThirdInputDetailDto with fastjson, flowing from parseResDate into
 * parse.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

/**
 * 解析转入详情，返回为空时得到 null
 * 
 */
class ThirdInputDetailParser extends ResParser {
	final HjbDateInterface callback;
	ThirdInputDetailParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public ThirdInputDetailDto parse(final String source)
			throws DataException {
		ThirdInputDetailDto returnObj = null;
		if (!TextUtils.isEmpty(source)) {
			// Only non-empty text reaches fastjson, and any exception it raises on bad JSON
			// propagates unwrapped, since nothing here catches it.
			returnObj =  JSONObject.parseObject(source, ThirdInputDetailDto.class);
		}

		return returnObj;
	}
}
