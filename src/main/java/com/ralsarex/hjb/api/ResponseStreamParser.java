/*
 * Turns the raw response text into a ByteArrayInputStream so that callers can read it as a stream.
 * parseResDate is the ResponseParser override and forwards the text to toInputStream.
 */
package com.ralsarex.hjb.api;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResponseParser;

import java.io.ByteArrayInputStream;

class ResponseStreamParser extends ResponseParser {
    final BankCardApi owner;

    ResponseStreamParser(BankCardApi owner) {
        super();
        this.owner = owner;
    }

    /**
     * 用户自定义解析方法
     */
    @Override
    public Object parseResDate(String json) throws DataException {
        return toInputStream(json);
    }

    /**
     * <p>将返回的字符串转换为输入流.</p>
     *
     * @param json 原始字符串
     * @return {@link ByteArrayInputStream}
     * @throws DataException
     */
    public ByteArrayInputStream toInputStream(String json) throws DataException {
        // getBytes() uses the platform default charset. A null body makes getBytes throw
        // NullPointerException, which is not a DataException.
        return new ByteArrayInputStream(json.getBytes());
    }
}
