/*
 * Serves the ResParser hook for a response whose content is ignored, mapping the body to a
 * presence marker in parse.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

/**
 * 有返回内容时得到空串，否则得到 null
 * 
 */
class VerifyCodeParser extends ResParser {
	final HjbDateInterface callback;

	VerifyCodeParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public String parse(final String source)
			throws DataException {
		String returnObj = null;
		// Example: " " counts as non-empty and gives ""; only null or a zero-length body gives
		// null.
		if (!TextUtils.isEmpty(source)) {
			returnObj = "";
		}

		return returnObj;
	}
}
