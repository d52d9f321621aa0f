/*
 * Parses a response body into a ThirdInputDetailDto with fastjson. parseResDate overrides the
 * ResponseParser hook and delegates to parseThirdInputDetail with the text unchanged.
 */
package com.ralsarex.hjb.api;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

class ThirdInputDetailResponseParser extends ResponseParser {
    final BankCardApi owner;

    ThirdInputDetailResponseParser(BankCardApi owner) {
        super();
        this.owner = owner;
    }

    /**
     * 用户自定义解析方法
     */
    @Override
    public Object parseResDate(String json) throws DataException {
        return parseThirdInputDetail(json);
    }

    /**
     * 解析充值详情返回的json字符串
     *
     * @param json 返回的json字符串
     * @return {@link ThirdInputDetailDto}
     * @throws DataException 解析错误
     */
    public ThirdInputDetailDto parseThirdInputDetail(String json) throws DataException {
        // A null body gives null instead of an exception; otherwise fastjson fills the properties
        // whose names match the JSON keys.
        return json != null ? JSON.parseObject(json, ThirdInputDetailDto.class) : null;
    }
}
