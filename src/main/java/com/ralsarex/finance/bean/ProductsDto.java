/*
 * Holds one entry of a product list as plain fields, with a getter and setter each and no other
 * behavior. All fields are text except activityFlag, so the caller parses yields, amounts,
 * deadlines and status codes if it needs them as numbers. The channel fields, insuranceType and
 * activityLogo are stored as given, and nothing here relates them to each other or to status.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 精选和正在热销产品
 */
public class ProductsDto extends BaseBean{
    private String productId; //产品id
    private String productType; //产品类型
    private String productName; //产品名称
    private String productDeadlineDesc; //描述信息
    /**
     * Text with no unit or format enforced here; no field records when it was set, so the value
     * does not count down by itself.
     */
    private String countDownTime;   //计时时间
    private String productTypeDesc; //描述
    private String activityPrompt;  //优惠讯息
    private boolean activityFlag;//优惠是否开启
    private String activityIncomeRate;
    private String prdCode; //产品代码
    private String deadline; //期限
    /**
     * With the codes listed here, deadline "3" with deadlineUnit "2" reads as 3 months, and with
     * "1" as 3 days; the pair is never validated, so any other unit code leaves deadline without a
     * known unit.
     */
    private String deadlineUnit; //期限类型: 1天, 2月
    private String insuranceType; //是否有挂险
    /**
     * The three channel fields are independent strings; QueryProductsDto has insuranceChannel and
     * voucherChannel under the same names but calls its third one fixedIncomeChannel, so copying
     * by name between the two classes leaves fixedChannel unset.
     */
    private String insuranceChannel;
    private String voucherChannel;
    private String fixedChannel;
    /**
     * Kept verbatim as text, so "5.2" and "5.20" differ under equals even though they are the same
     * number.
     */
    private String annualizedYield; //年化利率
    private String surplusAmount; //剩余金额
    /**
     * Another status code held as text; ProductDetailDto keeps its code in productStatus, so this
     * field has no same-named counterpart there.
     */
    private String status; //产品状态
    private String activityLogo;//营销活动标签

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getFixedChannel() {
        return fixedChannel;
    }

    public void setFixedChannel(String fixedChannel) {
        this.fixedChannel = fixedChannel;
    }

    public String getAnnualizedYield() {
        return annualizedYield;
    }

    public void setAnnualizedYield(String annualizedYield) {
        this.annualizedYield = annualizedYield;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getPrdCode() {
        return prdCode;
    }

    public void setPrdCode(String prdCode) {
        this.prdCode = prdCode;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getDeadlineUnit() {
        return deadlineUnit;
    }

    public void setDeadlineUnit(String deadlineUnit) {
        this.deadlineUnit = deadlineUnit;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getProductDeadlineDesc() {
        return productDeadlineDesc;
    }

    public void setProductDeadlineDesc(String productDeadlineDesc) {
        this.productDeadlineDesc = productDeadlineDesc;
    }

    public String getProductTypeDesc() {
        return productTypeDesc;
    }

    public void setProductTypeDesc(String productTypeDesc) {
        this.productTypeDesc = productTypeDesc;
    }

    public String getActivityPrompt() {
        return activityPrompt;
    }

    public void setActivityPrompt(String activityPrompt) {
        this.activityPrompt = activityPrompt;
    }

    /**
     * activityFlag is primitive, so it reads false until set and never returns null, unlike the
     * String fields.
     */
    public boolean isActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(boolean activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getActivityIncomeRate() {
        return activityIncomeRate;
    }

    public void setActivityIncomeRate(String activityIncomeRate) {
        this.activityIncomeRate = activityIncomeRate;
    }

    public String getActivityLogo() {
        return activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }
}
