/*
 * Collects holder, product and premium values for an underwriting submission as twenty text fields
 * with plain accessors and a toString. Nothing here validates the card number, mobile, email or
 * codes, and setters take null or empty text as given. The holder's resident location appears
 * twice, as province and city codes and again in holderResidentProvince and holderResidentCity,
 * and the setters keep each pair independent. toString is the only method that reads all fields
 * together.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 提交核保需要用到的数据
 */

public class UnderwritingDto extends BaseBean {
    /**
     * Setting a code leaves holderResidentProvince and holderResidentCity unchanged, and the
     * reverse is also true, so a caller changing a location sets both to keep them matching.
     */
    private String holderResidentProvinceCode;  //户籍地址所在省编码
    private String holderResidentCityCode;      //户籍地址所在市区编码
    /**
     * productName, productId and productCode are stored separately; nothing checks that they refer
     * to the same product.
     */
    private String productName;                 //保险产品名称
    private String productId;                   //产品id
    private String holderAddress;               //投保人居住地
    /**
     * The card number is stored apart from holderCardType, with no check that the number fits the
     * type.
     */
    private String holderCardNo;                //投保人证件号
    private String holderCardType;              //投保人证件类型
    private String holderEmail;                 //投保人邮箱
    private String holderMobile;                //投保人手机号
    private String holderName;                  //投保人姓名
    private String holderResidentCity;          //投保人户籍所在市区
    private String holderResidentProvince;      //投保人户籍所在省编码/名称
    private String holderSex;                   //投保人性别
    private String productCode;                 //保险产品编号
    /**
     * Shares its name with the insuranceChannel fields of ProductsDto and QueryProductsDto, so
     * copying by name from either class fills it.
     */
    private String insuranceChannel;            //底层渠道
    /**
     * isHolder and isLegal are text flags, not booleans, so their getters are getIsHolder and
     * getIsLegal, the bean properties keep the is prefix, and any check compares strings.
     */
    private String isHolder;                    //是否同被保人
    private String isLegal;                     //是否是法定受益人
    /**
     * premium and totalPremium are set separately and never compared, so nothing here keeps
     * totalPremium consistent with premium.
     */
    private String premium;                     //保险单金额
    private String totalPremium;                //保险单总金额
    /**
     * Starts null and changes only through setApplyNum; nothing in this class generates it.
     */
    private String applyNum;                    //保险申请单号


    public String getHolderResidentProvinceCode() {
        return holderResidentProvinceCode;
    }

    public void setHolderResidentProvinceCode(String holderResidentProvinceCode) {
        this.holderResidentProvinceCode = holderResidentProvinceCode;
    }

    public String getHolderResidentCityCode() {
        return holderResidentCityCode;
    }

    public void setHolderResidentCityCode(String holderResidentCityCode) {
        this.holderResidentCityCode = holderResidentCityCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getHolderAddress() {
        return holderAddress;
    }

    public void setHolderAddress(String holderAddress) {
        this.holderAddress = holderAddress;
    }

    public String getHolderCardNo() {
        return holderCardNo;
    }

    public void setHolderCardNo(String holderCardNo) {
        this.holderCardNo = holderCardNo;
    }

    public String getHolderCardType() {
        return holderCardType;
    }

    public void setHolderCardType(String holderCardType) {
        this.holderCardType = holderCardType;
    }

    public String getHolderEmail() {
        return holderEmail;
    }

    public void setHolderEmail(String holderEmail) {
        this.holderEmail = holderEmail;
    }

    public String getHolderMobile() {
        return holderMobile;
    }

    public void setHolderMobile(String holderMobile) {
        this.holderMobile = holderMobile;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHolderResidentCity() {
        return holderResidentCity;
    }

    public void setHolderResidentCity(String holderResidentCity) {
        this.holderResidentCity = holderResidentCity;
    }

    public String getHolderResidentProvince() {
        return holderResidentProvince;
    }

    public void setHolderResidentProvince(String holderResidentProvince) {
        this.holderResidentProvince = holderResidentProvince;
    }

    public String getHolderSex() {
        return holderSex;
    }

    public void setHolderSex(String holderSex) {
        this.holderSex = holderSex;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getInsuranceChannel() {
        return insuranceChannel;
    }

    public void setInsuranceChannel(String insuranceChannel) {
        this.insuranceChannel = insuranceChannel;
    }

    public String getIsHolder() {
        return isHolder;
    }

    public void setIsHolder(String isHolder) {
        this.isHolder = isHolder;
    }

    public String getIsLegal() {
        return isLegal;
    }

    public void setIsLegal(String isLegal) {
        this.isLegal = isLegal;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    @Override
    public String toString() {
        // Builds one line by concatenation in field order, with each value in single quotes; a
        // null field prints as 'null', e.g. holderEmail='null', and a value containing a quote is
        // written unescaped.
        return "UnderwritingDto{" +
                "holderResidentProvinceCode='" + holderResidentProvinceCode + '\'' +
                ", holderResidentCityCode='" + holderResidentCityCode + '\'' +
                ", productName='" + productName + '\'' +
                ", productId='" + productId + '\'' +
                ", holderAddress='" + holderAddress + '\'' +
                ", holderCardNo='" + holderCardNo + '\'' +
                ", holderCardType='" + holderCardType + '\'' +
                ", holderEmail='" + holderEmail + '\'' +
                ", holderMobile='" + holderMobile + '\'' +
                ", holderName='" + holderName + '\'' +
                ", holderResidentCity='" + holderResidentCity + '\'' +
                ", holderResidentProvince='" + holderResidentProvince + '\'' +
                ", holderSex='" + holderSex + '\'' +
                ", productCode='" + productCode + '\'' +
                ", insuranceChannel='" + insuranceChannel + '\'' +
                ", isHolder='" + isHolder + '\'' +
                ", isLegal='" + isLegal + '\'' +
                ", premium='" + premium + '\'' +
                ", totalPremium='" + totalPremium + '\'' +
                ", applyNum='" + applyNum + '\'' +
                '}';
    }
}
