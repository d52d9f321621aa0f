/*
 * Binds a response body to HjbUserBean with fastjson, going from the ResParser hook parseResDate
 * into parse.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbUserBean;

/**
 * 解析用户信息，返回为空时得到 null
 * 
 */
class HjbUserParser extends ResParser {
	final HjbDateInterface callback;
	HjbUserParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public HjbUserBean parse(final String source)
			throws DataException {
		HjbUserBean returnObj = null;
		// Null and "" fall through to the null return, so callers must handle a missing user bean;
		// parse errors are not caught.
		if (!TextUtils.isEmpty(source)) {
			returnObj =  JSONObject.parseObject(source, HjbUserBean.class);
		}

		return returnObj;
	}
}
