/*
 * Holds the single result string of a bank card check, kept as received.
 */
package com.ralsarex.hjb.bean;

/**
 * Bank card check reply.
 */
public class VerifyBankCardDto extends BaseBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
