/*
 * Binds a response body to SecurityObject with fastjson via parseResDate and parse, giving null
 * for a blank body.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.SecurityObject;

/**
 * 解析安全数据，返回为空时得到 null
 * 
 */
class SecurityObjectParser extends ResParser {
	final HjbDateInterface callback;
	SecurityObjectParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public SecurityObject parse(final String source) throws DataException {
		SecurityObject o = null;
		if (!TextUtils.isEmpty(source)) {
			// Calls the static parseObject on JSON directly; JSONObject.parseObject, used by the
			// other parsers, is the same method inherited from JSON.
			o = com.alibaba.fastjson.JSON.parseObject(source, SecurityObject.class);
		}
		return o;
	}
}
