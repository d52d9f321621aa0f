/*
 * Backs the ResParser hook for responses whose body is not inspected; parseResDate hands the body
 * to parse, which looks only at its length.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

/**
 * 有返回内容时得到空串，否则得到 null
 * 
 */
class SmsResultParser extends ResParser {
	final HjbDateInterface callback;

	SmsResultParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public String parse(final String source)
			throws DataException {
		String returnObj = null;
		// So "{}" gives "" while null gives null.
		if (!TextUtils.isEmpty(source)) {
			returnObj = "";
		}

		return returnObj;
	}
}
