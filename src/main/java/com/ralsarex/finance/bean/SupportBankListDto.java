/*
 * Holds one supported bank's entry as six text fields with plain accessors and a toString. The
 * limits stay as text, so comparing a payment against limitAmount or dayAmount needs the caller to
 * parse them first.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 查询所有支持银行卡列表
 */

public class SupportBankListDto extends BaseBean{
    private String bankCode;    //银行代码
    private String logoImg;     //logo
    private String bankName;    //银行名称
    private String supportArea; //支持地区
    private String limitAmount; //单笔限额
    private String dayAmount;   //当日限额

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSupportArea() {
        return supportArea;
    }

    public void setSupportArea(String supportArea) {
        this.supportArea = supportArea;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order and wraps each value in single quotes; a
        // null field prints as the word null inside quotes, e.g. bankName='null', so an unset
        // value and the literal text "null" look alike.
        return "SupportBankListDto{" +
                "bankCode='" + bankCode + '\'' +
                ", logoImg='" + logoImg + '\'' +
                ", bankName='" + bankName + '\'' +
                ", supportArea='" + supportArea + '\'' +
                ", limitAmount='" + limitAmount + '\'' +
                ", dayAmount='" + dayAmount + '\'' +
                '}';
    }
}
