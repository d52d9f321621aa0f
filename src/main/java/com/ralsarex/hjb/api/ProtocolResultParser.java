/*
 * Satisfies the ResParser hook with a result that does not depend on the response at all.
 */
package com.ralsarex.hjb.api;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

class ProtocolResultParser extends ResParser {
	final HjbDateInterface callback;
	ProtocolResultParser(HjbDateInterface cb) {
		callback = cb;
	}

	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}

	/**
	 * Returns "" for every input, null included, and never throws.
	 */
	public String parse(final String source) throws DataException {return "";}
}
