/*
 * Reads the shareKey text out of a JSON response with org.json, reached through the ResParser hook
 * parseResDate.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取出返回中的 shareKey，解析失败或返回为空时得到 null
 * 
 */
class ShareKeyParser extends ResParser {
	final HjbDateInterface callback;
	ShareKeyParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public String parse(final String source)
			throws DataException {
		if (!TextUtils.isEmpty(source)) {
			JSONObject so;
			try {
				so = new JSONObject(source);
				// The constructor throws JSONException on invalid JSON and getString throws it on
				// a missing key; e.g. {"shareKey":"abc"} returns abc, while {} prints a stack
				// trace and falls to the null below.
				return so.getString("shareKey");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		} else {
			return null;
		}
	}
}
