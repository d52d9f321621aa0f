/*
 * Converts a response body into a TurnInResultQueryResponseDto with fastjson, from parseResDate
 * through parse, and treats an empty body as a failure rather than a null result.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.TurnInResultQueryResponseDto;

/**
 * 解析转入结果，返回为空时抛出异常
 * 
 */
class TurnInResultParser extends ResParser {
	final HjbDateInterface callback;
	TurnInResultParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public TurnInResultQueryResponseDto parse(final String source)
			throws DataException {
		TurnInResultQueryResponseDto returnObj = null;
		// Null and "" both throw DataException, so a successful call returns whatever fastjson
		// binds from non-empty text.
		if (TextUtils.isEmpty(source)) {
			throw new DataException("data can't be null , and platform return no data!");
		} else {
			// Exceptions from parseObject on malformed text are not caught and pass up unwrapped.
			returnObj = JSONObject.parseObject(source, TurnInResultQueryResponseDto.class);
		}

		return returnObj;
	}
}
