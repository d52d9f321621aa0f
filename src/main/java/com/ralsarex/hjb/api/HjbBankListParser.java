/*
 * Pulls the bank card list out of a response in two stages: org.json reads the outer object and
 * fetches the banks field as text, then fastjson binds that text to HjbBankBean items.
 */
package com.ralsarex.hjb.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回中 banks 字段的银行卡列表
 * 
 */
class HjbBankListParser extends ResParser {
	final HjbDateInterface callback;
	HjbBankListParser(HjbDateInterface cb) {
		callback = cb;
	}


	@Override
	public Object parseResDate(String source) throws DataException {
		return parse(source);
	}


	public List<HjbBankBean> parse(final String source)
			throws DataException {
		List<HjbBankBean> returnObj = null;

		if (!TextUtils.isEmpty(source)) {
			try {
				JSONObject jsonObject = new JSONObject(source);
				// getString throws JSONException when banks is absent, and the catch turns it into
				// DataException; so {} fails, while {"banks":""} reaches the empty check and ends
				// as null.
				String strTemp = jsonObject.getString("banks");
				if(!TextUtils.isEmpty(strTemp)){
					// Only this line returns a list; every other path ends at the null return
					// below.
					return JSONArray.parseArray(strTemp, HjbBankBean.class);
				}
			} catch (JSONException e) {
				throw new DataException(e);
			}
		}

		return returnObj;
	}
}
