/*
 * Holds one product's detail values, with one getter and one setter per field and no logic between
 * them. Every field is a String except activityFlag, so rates, amounts, dates and status codes
 * stay as text, and the caller does any parsing or comparison. Setters store whatever they
 * receive, including null or empty text, without checks. Only fields with identical names line up
 * with ProductsDto, such as productId, productName, deadline, deadlineUnit, surplusAmount and the
 * activity fields; productCode and productStatus have no same-named field there.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 产品详情
 */

public class ProductDetailDto extends BaseBean{
    private String productId; //产品ID
    private String sdGains; //近七日收益
    private String startPrice; //起购份额/金额
    /**
     * deadlineUnit only has meaning next to deadline, and nothing here checks one against the
     * other or rejects a missing unit.
     */
    private String deadlineUnit; //期限单位
    private String productCode; //产品码
    private String memo; //底部文字说明
    private String expectIncomeRate; //年化收益率
    private String company; //公司名称
    private String raiseStartDate; //开始募集时间
    private String raiseEndDate; //结束募集时间
    private String equityTradingAmount; //赎回净值
    private String increAmount; //申购增加净值
    private String typeOfAutMelon;  //赎回方式备注说明
    private String riskLevel;  //风险级别
    private String riskLevelDsc;  //风险级别描述
    /**
     * The status code is text, so a sold-out check must be "3".equals(productStatus); == compares
     * references, and comparing it as a number needs parsing first.
     */
    private String productStatus; //产品状态  1:预约中, 2:抢购中 , 3:已售罄
    private String surplusAmount; //剩余额度
    private String soldAmount; //已售额度
    /**
     * Like fixedType and fixedStatus below, this is a 0/1 flag held as text; a field never set
     * stays null, and "1".equals(null) is false, so a test written that way treats an unset field
     * like 0.
     */
    private String voucherStatus; //代金券领取状态, 1-已经领取, 0-未领取
    private String fixedType; //固定收益类转出方式, 1-自动续约, 0-到期不续约
    private String fixedStatus; //固定收益类加息状态, 1-加息中，0-非加息中
    private String deadline; //期限
    private String productName; //产品名称
    private String purchaseInfo; //购买说明
    /**
     * Stays null until setRepayInfo runs; nothing here fills it from purchaseInfo or any other
     * field.
     */
    private String repayInfo;
    /**
     * Kept as text with no parsing or time-zone handling, so ordering two values with compareTo
     * only works when both use one fixed-width format.
     */
    private String expireTime;//到期时间

    private String productType;
    private String productTypeDesc;
    private String activityPrompt;
    /**
     * The only primitive field: it can never be null and reads false until setActivityFlag(true)
     * is called, so an absent value and an explicit false look the same.
     */
    private boolean activityFlag;
    /**
     * Held apart from expectIncomeRate; nothing here combines the two or looks at activityFlag
     * when either is read.
     */
    private String activityIncomeRate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns the stored text unchanged; Double.parseDouble on it throws NullPointerException when
     * it was never set and NumberFormatException for empty text.
     */
    public String getSdGains() {
        return sdGains;
    }

    public void setSdGains(String sdGains) {
        this.sdGains = sdGains;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getDeadlineUnit() {
        return deadlineUnit;
    }

    public void setDeadlineUnit(String deadlineUnit) {
        this.deadlineUnit = deadlineUnit;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getExpectIncomeRate() {
        return expectIncomeRate;
    }

    public void setExpectIncomeRate(String expectIncomeRate) {
        this.expectIncomeRate = expectIncomeRate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRaiseStartDate() {
        return raiseStartDate;
    }

    public void setRaiseStartDate(String raiseStartDate) {
        this.raiseStartDate = raiseStartDate;
    }

    public String getRaiseEndDate() {
        return raiseEndDate;
    }

    public void setRaiseEndDate(String raiseEndDate) {
        this.raiseEndDate = raiseEndDate;
    }

    public String getEquityTradingAmount() {
        return equityTradingAmount;
    }

    public void setEquityTradingAmount(String equityTradingAmount) {
        this.equityTradingAmount = equityTradingAmount;
    }

    public String getIncreAmount() {
        return increAmount;
    }

    public void setIncreAmount(String increAmount) {
        this.increAmount = increAmount;
    }

    public String getTypeOfAutMelon() {
        return typeOfAutMelon;
    }

    public void setTypeOfAutMelon(String typeOfAutMelon) {
        this.typeOfAutMelon = typeOfAutMelon;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getRiskLevelDsc() {
        return riskLevelDsc;
    }

    public void setRiskLevelDsc(String riskLevelDsc) {
        this.riskLevelDsc = riskLevelDsc;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getSoldAmount() {
        return soldAmount;
    }

    public void setSoldAmount(String soldAmount) {
        this.soldAmount = soldAmount;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public String getFixedType() {
        return fixedType;
    }

    public void setFixedType(String fixedType) {
        this.fixedType = fixedType;
    }

    public String getFixedStatus() {
        return fixedStatus;
    }

    public void setFixedStatus(String fixedStatus) {
        this.fixedStatus = fixedStatus;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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
     * A primitive boolean getter may use the is prefix under JavaBeans naming, so the bean
     * property this exposes is still activityFlag.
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

    public String getRepayInfo() {
        return repayInfo;
    }

    public void setRepayInfo(String repayInfo) {
        this.repayInfo = repayInfo;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
