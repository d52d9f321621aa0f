package com.ralsarex.hjb.bean;

/**
 * One day of an income series; date is yyyy-MM-dd.
 */
public class IncomeDto extends BaseBean {
    private String date;
    private double income;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
