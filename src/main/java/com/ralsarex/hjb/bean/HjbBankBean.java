package com.ralsarex.hjb.bean;

import com.ralsarex.finance.bean.BankDto;

/**
 * Bound bank card with the time its transfers arrive.
 */
public class HjbBankBean extends BankDto {
    private String prompaVailableTime; // 到账时间说明

    public String getPrompaVailableTime() {
        return prompaVailableTime;
    }

    public void setPrompaVailableTime(String prompaVailableTime) {
        this.prompaVailableTime = prompaVailableTime;
    }
}
