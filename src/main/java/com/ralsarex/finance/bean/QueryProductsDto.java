/*
 * Holds three channel values and a product type as text with plain accessors; any field left unset
 * stays null.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 查询单个产品
 */

public class QueryProductsDto extends BaseBean{
    /**
     * Named fixedIncomeChannel, unlike fixedChannel in ProductsDto and fixIncomeChannel in
     * RiskLevelAssessResult, so copying values by name between these classes skips it.
     */
    private String fixedIncomeChannel;
    private String insuranceChannel;
    private String voucherChannel;
    private String productType;

    public String getFixedIncomeChannel() {
        return fixedIncomeChannel;
    }

    public void setFixedIncomeChannel(String fixedIncomeChannel) {
        this.fixedIncomeChannel = fixedIncomeChannel;
    }

    public String getInsuranceChannel() {
        return insuranceChannel;
    }

    public void setInsuranceChannel(String insuranceChannel) {
        this.insuranceChannel = insuranceChannel;
    }

    public String getVoucherChannel() {
        return voucherChannel;
    }

    public void setVoucherChannel(String voucherChannel) {
        this.voucherChannel = voucherChannel;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
