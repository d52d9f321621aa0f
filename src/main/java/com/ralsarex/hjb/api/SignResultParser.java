/*
 * Turns a response into a presence marker for the ResParser hook: "" when the body has any
 * characters, null when it is null or empty.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

class SignResultParser extends ResParser {
	final HjbDateInterface callback;
	SignResultParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public String parse(final String source)
			throws DataException {
		String returnObj = null;
		if (!TextUtils.isEmpty(source)) {
			returnObj = "";
		}

		return returnObj;
	}
}
