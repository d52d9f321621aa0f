package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 收支明细
 * 
 */
public class EAcNoTransDetailsDto extends BaseBean {
    /** 摘要 */
    private String remark;
    /** D/C标识<br>
     * 借贷标识D：借，C：贷
     * */
    private String dCFlag;
    /** 交易时间 */
    private String tranTime;
    /** 交易金额 */
    private String tranAmount;
    /** 交易余额 */
    private String curBalance;
    /** 交易日期 */
    private String tranDate;

    /**
     * 获取摘要
     * 
     * @return remark String 返回摘要
     */
    public String getRemark() {
        // All values are raw strings; tranDate and tranTime are separate fields.
        return remark;
    }

    /**
     * 设置摘要
     * 
     * @param remark
     *            String 摘要
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * D/C标识<br>
     * 借贷标识D：借，C：贷
     * 
     * @return dCFlag String 返回D/C标识
     */
    public String getDCFlag() {
        // With this accessor spelling, bean introspection names the property DCFlag, not dCFlag.
        // Tools that bind by property name see that form.
        return dCFlag;
    }

    /**
     * D/C标识<br>
     * 借贷标识D：借，C：贷
     * @param dCFlag
     *            String D/C标识
     */
    public void setDCFlag(String dCFlag) {
        // Expected values per the field doc are D for debit and C for credit; nothing here
        // enforces that.
        this.dCFlag = dCFlag;
    }

    /**
     * 获取交易时间
     * 
     * @return tranTime String 返回交易时间
     */
    public String getTranTime() {
        return tranTime;
    }

    /**
     * 设置交易时间
     * 
     * @param tranTime
     *            String 交易时间
     */
    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }

    /**
     * 获取交易金额
     * 
     * @return tranAmount String 返回交易金额
     */
    public String getTranAmount() {
        // The amount is a string with no sign of its own; the direction comes only from dCFlag.
        return tranAmount;
    }

    /**
     * 设置交易金额
     * 
     * @param tranAmount
     *            String 交易金额
     */
    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    /**
     * 获取交易余额
     * 
     * @return curBalance String 返回交易余额
     */
    public String getCurBalance() {
        return curBalance;
    }

    /**
     * 设置交易余额
     * 
     * @param curBalance
     *            String 交易余额
     */
    public void setCurBalance(String curBalance) {
        this.curBalance = curBalance;
    }

    /**
     * 获取交易日期
     * 
     * @return tranDate String 返回交易日期
     */
    public String getTranDate() {
        return tranDate;
    }

    /**
     * 设置交易日期
     * 
     * @param tranDate
     *            String 交易日期
     */
    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

}
