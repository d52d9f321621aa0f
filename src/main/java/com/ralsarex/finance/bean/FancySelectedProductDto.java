/*
 * Holds one featured product card as string fields with getters and setters. Nothing is parsed or
 * checked here, so a value the server leaves out stays null and callers must guard against it.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Featured product card. annualizedRate is a numeric string; the two descriptions hold
 * two lines each.
 */
public class FancySelectedProductDto extends BaseBean {
    /**
     * The id and type are kept as text, so compare them with equals.
     */
    private String productId;
    private String productType;
    private String titleName;
    private String titleType;
    /**
     * This is the logo address as given, not loaded image data.
     */
    private String titleLogo; // 图标地址
    /**
     * It must be parsed, for example with Double.parseDouble, before any number formatting.
     * Parsing throws NumberFormatException on empty or non-numeric text, and NullPointerException
     * on null.
     */
    private String annualizedRate;
    /**
     * The label shown beside the rate, kept apart from the numeric value.
     */
    private String annualizedRateName;
    /**
     * The two-line text is stored as one string. Any line break inside it is kept as given.
     */
    private String leftProductDesc;
    private String rightProductDesc;
    /**
     * Stored as given, like the other fields.
     */
    private String securityDesc;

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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public String getAnnualizedRate() {
        return annualizedRate;
    }

    public void setAnnualizedRate(String annualizedRate) {
        this.annualizedRate = annualizedRate;
    }

    public String getAnnualizedRateName() {
        return annualizedRateName;
    }

    public void setAnnualizedRateName(String annualizedRateName) {
        this.annualizedRateName = annualizedRateName;
    }

    public String getLeftProductDesc() {
        return leftProductDesc;
    }

    public void setLeftProductDesc(String leftProductDesc) {
        this.leftProductDesc = leftProductDesc;
    }

    public String getRightProductDesc() {
        return rightProductDesc;
    }

    public void setRightProductDesc(String rightProductDesc) {
        this.rightProductDesc = rightProductDesc;
    }

    public String getSecurityDesc() {
        return securityDesc;
    }

    public void setSecurityDesc(String securityDesc) {
        this.securityDesc = securityDesc;
    }
}
