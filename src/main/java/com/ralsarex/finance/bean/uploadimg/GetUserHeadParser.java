/*
 * Turns a server response string into a UserPicture by parsing it as JSON, and returns null for a
 * null or empty response.
 */
package com.ralsarex.finance.bean.uploadimg;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

public class GetUserHeadParser extends ResParser<UserPicture> {

    @Override
    public UserPicture parseResDate(String result) throws DataException {
        if (result == null || result.equals("")) {
            return null;
        }
        // Malformed JSON surfaces as fastjson's own runtime exception, not as DataException.
        return JSON.parseObject(result, UserPicture.class);
    }
}
