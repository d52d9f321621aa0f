/*
 * Holds one formerly held product as plain string fields, each with a getter and setter. No method
 * checks or converts a value, so codes, amounts and dates stay as the text they were set to.
 * Callers must parse and compare them themselves.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Detail of a product held before (redeemed, undone or surrendered).
 */
public class AccountOnceProductsDetailInfo extends BaseBean {
    private String productId;
    private String productName;
    private String productType; // 0-保险 1-票据 2-固收
    /**
     * The amount is text, so it must be parsed before any arithmetic or formatting.
     */
    private String redeemAmount; // 赎回金额(分)
    private String redeemDate;
    private String redeemOrderId;
    /**
     * Status codes are strings, so compare them with equals, for example
     * "1".equals(getRedeemStatus()), not ==.
     */
    private String redeemStatus; // 0-已兑付 1-已撤销 2-已退保 3-已还款

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public void setRedeemAmount(String redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getRedeemOrderId() {
        return redeemOrderId;
    }

    public void setRedeemOrderId(String redeemOrderId) {
        this.redeemOrderId = redeemOrderId;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    /**
     * No value is checked, so an unknown code or null is stored as given.
     */
    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }
}
