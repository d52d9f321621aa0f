/*
 * Parser for verification-code validation responses: parseResDate passes the body to
 * parseVerifyCode, which reads the newVerifyCode string field from a JSON object.
 */
package com.ralsarex.hjb.register.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeParser extends ResParser {

	final RegisterApi owner;

	VerifyCodeParser(RegisterApi owner) {
		this.owner = owner;
	}

	@Override
	public Object parseResDate(String content) throws DataException {
		return parseVerifyCode(content);
	}

	public String parseVerifyCode(String resString) throws DataException {
		String newVerifyCode = null;

		// Empty or null text, malformed JSON and a missing newVerifyCode key all yield null. The
		// JSONException is printed and swallowed, so this method never raises DataException.
		if (!TextUtils.isEmpty(resString)) {
			JSONObject json;
			try {
				json = new JSONObject(resString);
				
				newVerifyCode = json.getString("newVerifyCode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return newVerifyCode;
	}
}
