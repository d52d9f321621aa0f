/*
 * Response parser for the check-code request in RegisterApi; it returns the raw response text
 * unchanged as the result.
 */
package com.ralsarex.hjb.register.api;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

class CheckCodeParser extends ResParser {

	final RegisterApi owner;

	CheckCodeParser(RegisterApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parseResDate(String content) throws DataException {
		return content;
	}
}
