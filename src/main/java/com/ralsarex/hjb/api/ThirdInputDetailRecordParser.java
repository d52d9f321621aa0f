/*
 * Maps the JSON text of a response onto a ThirdInputDetailDto with fastjson. The ResponseParser
 * override parseResDate hands the raw text unchanged to parseThirdInputDetail, so both calls
 * return the same object for the same input.
 */
package com.ralsarex.hjb.api;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

class ThirdInputDetailRecordParser extends ResponseParser {
    final BankCardApi owner;

    ThirdInputDetailRecordParser(BankCardApi owner) {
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
     * <p>解析充值记录详情JSON数据.</p>
     *
     * @param json 原始JSON字符串
     * @return {@link com.ralsarex.hjb.bean.ThirdInputDetailDto}
     * @throws com.ralsarex.framework.net.exception.DataException
     * @see com.ralsarex.hjb.bean.ThirdInputDetailDto
     */
    public ThirdInputDetailDto parseThirdInputDetail(String json) throws DataException {
        // A null body returns null rather than throwing. Other text goes to fastjson, which sets
        // each DTO property whose name matches a JSON key.
        return json != null ? JSON.parseObject(json, ThirdInputDetailDto.class) : null;
    }
}
