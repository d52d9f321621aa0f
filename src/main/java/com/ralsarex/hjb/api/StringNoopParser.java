/*
 * Meets the ResParser contract with a constant result: every input, null included, yields "" and
 * no DataException is raised.
 */
package com.ralsarex.hjb.api;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

class StringNoopParser extends ResParser {
	final HjbDateInterface callback;
	StringNoopParser(HjbDateInterface cb) {
		callback = cb;
	}

	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}

	public String parse(final String source) throws DataException {return "";}
}
