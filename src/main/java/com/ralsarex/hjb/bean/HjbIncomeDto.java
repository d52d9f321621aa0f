/*
 * Holds one page of daily income entries together with their average and total. Both sums are
 * boxed Doubles, so a reply without them leaves null rather than 0.
 */
package com.ralsarex.hjb.bean;

import com.ralsarex.finance.bean.PageBean;

/**
 * Income series reply: daily values, their average and, for the user's income, the total.
 */
public class HjbIncomeDto extends BaseBean {
    /**
     * A PageBean, so the entries arrive in pages rather than as one plain list.
     */
    private PageBean<IncomeDto> incomeDtos;
    private Double incomeAvg;
    private Double incomeTotal;

    public PageBean<IncomeDto> getIncomeDtos() {
        return incomeDtos;
    }

    public void setIncomeDtos(PageBean<IncomeDto> incomeDtos) {
        this.incomeDtos = incomeDtos;
    }

    public Double getIncomeAvg() {
        return incomeAvg;
    }

    public void setIncomeAvg(Double incomeAvg) {
        this.incomeAvg = incomeAvg;
    }

    public Double getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(Double incomeTotal) {
        this.incomeTotal = incomeTotal;
    }
}
