/*
 * Turns the raw response text into a ByteArrayInputStream instead of a parsed object, so listeners
 * typed on ByteArrayInputStream receive the bytes.
 */
package com.ralsarex.hjb.login;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;

import java.io.ByteArrayInputStream;

class LoginDataParser extends ResponseParser {

	final LoginActivity activity;

	LoginDataParser(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object parseResDate(String json) throws DataException {
		return toStream(json);
	}

	public ByteArrayInputStream toStream(String json) throws DataException {
		// getBytes() uses the platform default charset, so the stream holds the text in that
		// encoding.
		byte[] byteArray = json.getBytes();
		ByteArrayInputStream in = new ByteArrayInputStream(byteArray);
		return in;
	}
}
