/*
 * Maps a response body onto an HjbBankBean with fastjson. The ResponseParser override parseResDate
 * passes the raw text straight to parseBankInfo, so the typed method and the override return the
 * same object.
 */
package com.ralsarex.hjb.api;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.hjb.bean.HjbBankBean;

class BankInfoResponseParser extends ResponseParser {
    final BankCardApi owner;

    BankInfoResponseParser(BankCardApi owner) {
        super();
        this.owner = owner;
    }

    /**
     * 用户自定义解析方法
     */
    @Override
    public Object parseResDate(String json) throws DataException {
        return parseBankInfo(json);
    }

    /**
     * 解析银行卡信息返回的json字符串
     *
     * @param json 返回的json字符串
     * @return {@link HjbBankBean}
     * @throws DataException 解析错误
     */
    public HjbBankBean parseBankInfo(String json) throws DataException {
        // A null body gives null and no exception; any other text goes to fastjson, which sets the
        // bean properties whose names match the JSON keys.
        return json != null ? JSON.parseObject(json, HjbBankBean.class) : null;
    }
}
