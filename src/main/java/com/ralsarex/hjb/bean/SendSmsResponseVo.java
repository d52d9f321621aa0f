package com.ralsarex.hjb.bean;

/**
 * Transfer-in SMS reply; orderid names the transfer order.
 */
public class SendSmsResponseVo extends BaseBean {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
