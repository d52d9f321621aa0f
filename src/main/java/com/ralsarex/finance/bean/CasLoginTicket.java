/*
 * Holds the code, message and ticket of a login reply, with no logic beyond getters and setters.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * CAS login reply: code "0000" is success, val is the ticket.
 */
public class CasLoginTicket extends BaseBean {
    private String code;
    private String message;
    /**
     * Only meaningful when code is "0000".
     */
    private String val;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
