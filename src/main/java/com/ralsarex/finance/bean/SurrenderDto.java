/*
 * Holds a surrender order's values as six text fields with plain accessors; unlike most classes in
 * this package, it does not extend BaseBean. Its last four fields share names with
 * SurrenderPageInfo, so availableMoney, bankCard, counterFee and surrenderAmount can be copied
 * field by field.
 */
package com.ralsarex.finance.bean;

public class SurrenderDto {
    private String orderId;//订单编号
    private String financeAcctId;//理财账户
    private String availableMoney;
    private String bankCard;
    /**
     * counterFee and surrenderAmount are independent text; nothing here computes one from the
     * other or from availableMoney.
     */
    private String counterFee;
    private String surrenderAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFinanceAcctId() {
        return financeAcctId;
    }

    public void setFinanceAcctId(String financeAcctId) {
        this.financeAcctId = financeAcctId;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCounterFee() {
        return counterFee;
    }

    public void setCounterFee(String counterFee) {
        this.counterFee = counterFee;
    }

    public String getSurrenderAmount() {
        return surrenderAmount;
    }

    public void setSurrenderAmount(String surrenderAmount) {
        this.surrenderAmount = surrenderAmount;
    }
}
