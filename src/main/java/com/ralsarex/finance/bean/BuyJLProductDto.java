/*
 * Holds the values needed to pay for an insurance order, as string fields with a getter and setter
 * each. The values are stored exactly as set, with no checks.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Insurance payment request, sent as JSON.
 */
public class BuyJLProductDto extends BaseBean {
    private String validateCode; // 短信验证码
    private String reservedMobile; // 银行预留手机号
    private String bankCode; // 银行行号
    /**
     * The card number is kept as text, which keeps any leading zeros and digit count intact.
     */
    private String cardCode; // 银行卡号码
    private String insuranceChannel; // 保险渠道
    private String orderId; // 订单ID

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getReservedMobile() {
        return reservedMobile;
    }

    public void setReservedMobile(String reservedMobile) {
        this.reservedMobile = reservedMobile;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getInsuranceChannel() {
        return insuranceChannel;
    }

    public void setInsuranceChannel(String insuranceChannel) {
        this.insuranceChannel = insuranceChannel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // No field is required here, so a field that was never set stays null.
        this.orderId = orderId;
    }
}
