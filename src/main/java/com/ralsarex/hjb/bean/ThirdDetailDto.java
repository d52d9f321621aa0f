/*
 * Carries the detail of one wallet flow entry: its type code, amount, time and weekday, a remark,
 * and the bank name and card of the transfer. amount is a boxed Double and may be null. Every
 * other field is a String kept as received, so any formatting of the card or date is left to the
 * caller.
 */
package com.ralsarex.hjb.bean;

/**
 * Wallet flow detail; amount in fen. Input and output details add their dates.
 */
public class ThirdDetailDto extends BaseBean {
    private String type;
    private Double amount;
    private String datetime;
    private String weekDay;
    private String remark;
    private String bankName;
    private String bankCard;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
