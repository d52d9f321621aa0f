/*
 * Converts the JSON text of a response into a VerifyBankCardDto with fastjson. The ResponseParser
 * override parseResDate passes the raw text straight to parseVerifyBankCard, so the typed method
 * and the override return the same result.
 */
package com.ralsarex.hjb.api;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.hjb.bean.VerifyBankCardDto;

class VerifyBankCardParser extends ResponseParser {
    final BankCardApi owner;

    VerifyBankCardParser(BankCardApi owner) {
        super();
        this.owner = owner;
    }

    /**
     * 用户自定义解析方法
     */
    @Override
    public Object parseResDate(String json) throws DataException {
        return parseVerifyBankCard(json);
    }

    /**
     * <p>解析验证银行卡信息返回的JSON数据.</p>
     *
     * @param json 原始JSON字符串
     * @return {@link com.ralsarex.hjb.bean.VerifyBankCardDto}
     * @throws com.ralsarex.framework.net.exception.DataException
     * @see com.ralsarex.hjb.bean.VerifyBankCardDto
     */
    public VerifyBankCardDto parseVerifyBankCard(String json) throws DataException {
        // A null body returns null and throws nothing. Any other text is handed to fastjson, which
        // sets each DTO property whose name matches a JSON key.
        return json != null ? JSON.parseObject(json, VerifyBankCardDto.class) : null;
    }
}
