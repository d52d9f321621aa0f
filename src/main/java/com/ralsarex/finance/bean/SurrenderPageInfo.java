/*
 * Holds values for a surrender page as six text fields with plain accessors and no BaseBean
 * parent. It adds loanLosses and memo but has no orderId or financeAcctId, so it can't identify an
 * order by itself.
 */
package com.ralsarex.finance.bean;

public class SurrenderPageInfo {
    /**
     * Stored as text; nothing here subtracts it from surrenderAmount or availableMoney, so the
     * caller computes any net figure.
     */
    private String loanLosses;//贷款利息
    private String memo;//提示信息
    private String availableMoney;
    private String bankCard;
    private String counterFee;
    private String surrenderAmount;

    public String getLoanLosses() {
        return loanLosses;
    }

    public void setLoanLosses(String loanLosses) {
        this.loanLosses = loanLosses;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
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

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
