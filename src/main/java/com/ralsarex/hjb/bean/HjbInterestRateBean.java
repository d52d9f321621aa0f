/*
 * Carries the wallet summary figures from one reply. Every field is a boxed Double, so a figure
 * missing from the reply reads null, not 0, and must be checked before unboxing. Money in fen
 * needs dividing by 100 for yuan, so 12345.0 means 123.45.
 */
package com.ralsarex.hjb.bean;

/**
 * Wallet summary; money in fen.
 */
public class HjbInterestRateBean extends BaseBean {
    private Double lastDaysIncome; // 昨日收益
    private Double totalMoney; // 总金额
    private Double lastDayThousandsIncome; // 万份收益
    private Double totalIncome; // 累计收益
    private Double availableMoney; // 可用余额

    public Double getLastDaysIncome() {
        return lastDaysIncome;
    }

    public void setLastDaysIncome(Double lastDaysIncome) {
        this.lastDaysIncome = lastDaysIncome;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Double getLastDayThousandsIncome() {
        return lastDayThousandsIncome;
    }

    public void setLastDayThousandsIncome(Double lastDayThousandsIncome) {
        this.lastDayThousandsIncome = lastDayThousandsIncome;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public Double getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(Double availableMoney) {
        this.availableMoney = availableMoney;
    }
}
