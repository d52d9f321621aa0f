/*
 * Parses the user JSON text of a response into a User with fastjson, and returns null when the
 * text is null or empty.
 */
package com.ralsarex.hjb.dataparser;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;
import com.ralsarex.hjb.bean.User;

/**
 * 获取用户信息解析
 *
 */
public class GetUserParser extends ResParser<User> {

	
	@Override
	public User parseResDate(String jsonStr) throws DataException{
		
		if(jsonStr !=null && !jsonStr.equals("")){
			return JSON.parseObject(jsonStr, User.class);
		}
		return null;
		
	}

}
