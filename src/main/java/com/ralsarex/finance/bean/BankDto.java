package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 银行信息
 * 
 */
public class BankDto extends BaseBean {
    /** 银行名 */
    private String acctName;
    /** 银行名  字符串 */
    private String bankCode;
    /** 银行卡名 */
    private String bankName;
    /** 银行图标 */
    private String logoImg;
    /** 银行卡类型 */
    private String cardType;
    /** 银行卡ID */
    private String bankCardNo;
    /** 银行卡背景图片 */
    private String backImg;
    /** 默认支付标志 */
    private String defaultFlag;
    /** 每日限额 */
    private String dayAmt;
    
    /**
     * Agreement number tied to this card, kept as an opaque string.
     */
    private String noAgree;//联动协议号
    
    /**
     * Mobile number registered with the card, stored exactly as given.
     */
    private String reservedMobile;//预留手机号

    /** 每月限额 */
    private String monthAmt;
    /** 每单笔最大金额 */
    private String singleAmt;

    /**
     * noAgree has no Javadoc of its own; its meaning is only the inline field comment.
     */
    public String getNoAgree() {
    	return noAgree;
    }

    public void setNoAgree(String noAgree) {
    	this.noAgree = noAgree;
    }
    
    /**
    * 获取预留手机号
    *@return reservedMobile String 返回预留手机号
    */
    public String getReservedMobile()
    {
    	return reservedMobile;
    }
    
    /**
    * 设置预留手机号
    *@param reservedMobile String 预留手机号
    */
    public void setReservedMobile(String reservedMobile)
    {
    	this.reservedMobile = reservedMobile;
    }
    
    /**
    * 获取每日限额
    *@return dayAmt String 返回每日限额
    */
    public String getDayAmt()
    {
    	// The limits dayAmt, monthAmt and singleAmt are strings and are never checked against each
    	// other here.
    	return dayAmt;
    }
    
    /**
    * 设置每日限额
    *@param dayAmt String 每日限额
    */
    public void setDayAmt(String dayAmt)
    {
    	this.dayAmt = dayAmt;
    }
    /**
     * 获取银行名
     * 
     * @return acctName String 返回银行名
     */
    public String getAcctName() {
        // acctName and bankCode are both documented as the bank name, but they are independent
        // fields and each must be set on its own.
        return acctName;
    }

    /**
     * 设置银行名
     * 
     * @param acctName
     *            String 银行名
     */
    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }
    
    /**
     * 获取银行名
     * 
     * @return bankCode String 返回银行名
     */
    public String getBankCode() {
        return bankCode;
    }

    /**
     * 设置银行名
     * 
     * @param bankCode
     *            String 银行名
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
    /**
     * 获取银行卡名
     * 
     * @return bankName String 返回银行卡名
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 设置银行卡名
     * 
     * @param bankName
     *            String 银行卡名
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 获取银行图标
     * 
     * @return logoImg String 返回银行图标
     */
    public String getLogoImg() {
        return logoImg;
    }

    /**
     * 设置银行图标
     * 
     * @param logoImg
     *            String 银行图标
     */
    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    /**
     * 获取银行卡类型
     * 
     * @return cardType String 返回银行卡类型
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * 设置银行卡类型
     * 
     * @param cardType
     *            String 银行卡类型
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * 获取银行卡ID
     * 
     * @return bankCardNo String 返回银行卡ID
     */
    public String getBankCardNo() {
        // Despite the ID wording, this is the card number string and is passed through unchanged.
        return bankCardNo;
    }

    /**
     * 设置银行卡ID
     * 
     * @param bankCardNo
     *            String 银行卡ID
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /**
     * 获取银行卡背景图片
     * 
     * @return backImg String 返回银行卡背景图片
     */
    public String getBackImg() {
        return backImg;
    }

    /**
     * 设置银行卡背景图片
     * 
     * @param backImg
     *            String 银行卡背景图片
     */
    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    /**
     * 获取默认支付标志
     * 
     * @return defaultFlag String 默认支付标志
     */
    public String getDefaultFlag() {
        // defaultFlag is a string, so a default-card test must compare by string value, not by
        // boolean.
        return defaultFlag;
    }

    /**
     * 设置默认支付标志
     * 
     * @param defaultFlag
     *            String 默认支付标志
     */
    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * 获取每月限额
     * 
     * @return monthAmt String 返回月限额
     */
    public String getMonthAmt() {
        // Monthly limit, kept as text like the daily and per-transaction limits.
        return monthAmt;
    }

    /**
     * 设置每月限额
     * 
     * @param monthAmt
     *            String 每月限额
     */
    public void setMonthAmt(String monthAmt) {
        this.monthAmt = monthAmt;
    }

    /**
     * 获取每单笔最大金额
     * 
     * @return singleAmt String 返回每单笔最大金额
     */
    public String getSingleAmt() {
        return singleAmt;
    }

    /**
     * 设置每单笔最大金额
     * 
     * @param singleAmt
     *            String 每单笔最大金额
     */
    public void setSingleAmt(String singleAmt) {
        this.singleAmt = singleAmt;
    }

}
