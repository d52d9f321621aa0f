/*
 * Holds the order id returned by underwriting; the value is stored and returned as given, without
 * checks.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Underwriting reply; orderId is paid next.
 */
public class UnderwritingResultDto extends BaseBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
