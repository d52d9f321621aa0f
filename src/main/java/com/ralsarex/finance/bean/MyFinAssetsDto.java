/*
 * Holds the totals for the wealth overview: product type, total balance, amounts for the
 * insurance, voucher, fund and fixed-term channels, and latest and cumulative earnings. Unlike
 * most beans here, it does not extend BaseBean. Every field is a String passed through its getter
 * and setter unchanged.
 */
package com.ralsarex.finance.bean;

/**
 * 我的财富总资产Dto
 */
public class MyFinAssetsDto {
    /** 产品类别 */
    private String productType;
    /** 保险总渠道 */
    private String insuranceChannel;
    /** 电子劵总渠道 */
    private String voucherChannel;
    /** 总资产 */
    private String totalBalance;
    /** 基金渠道 */
    private String fundChannel;
    /** 定期渠道 */
    private String fixedChannel;
    /** 最新收益 */
    private String lastestEarnings;
    /** 累计收益 */
    private String earnings;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getInsuranceChannel() {
        return insuranceChannel;
    }

    public void setInsuranceChannel(String insuranceChannel) {
        this.insuranceChannel = insuranceChannel;
    }

    public String getVoucherChannel() {
        return voucherChannel;
    }

    public void setVoucherChannel(String voucherChannel) {
        this.voucherChannel = voucherChannel;
    }

    /**
     * totalBalance is not computed from the channel fields; it is whatever the caller set, so it
     * need not equal their sum.
     */
    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getFundChannel() {
        return fundChannel;
    }

    public void setFundChannel(String fundChannel) {
        this.fundChannel = fundChannel;
    }

    public String getFixedChannel() {
        return fixedChannel;
    }

    public void setFixedChannel(String fixedChannel) {
        this.fixedChannel = fixedChannel;
    }

    /**
     * Earnings are Strings, so a null value stays null and is not treated as zero.
     */
    public String getLastestEarnings() {
        return lastestEarnings;
    }

    public void setLastestEarnings(String lastestEarnings) {
        this.lastestEarnings = lastestEarnings;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }
}
