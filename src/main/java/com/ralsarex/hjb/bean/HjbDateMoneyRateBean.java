package com.ralsarex.hjb.bean;

/**
 * One row of the income list: the day, its value and the value's display text.
 */
public class HjbDateMoneyRateBean extends BaseBean {
    private String date;
    private double dataNum;
    private String moneyOrRate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getDataNum() {
        return dataNum;
    }

    public void setDataNum(double dataNum) {
        this.dataNum = dataNum;
    }

    public String getMoneyOrRate() {
        return moneyOrRate;
    }

    public void setMoneyOrRate(String moneyOrRate) {
        this.moneyOrRate = moneyOrRate;
    }
}
