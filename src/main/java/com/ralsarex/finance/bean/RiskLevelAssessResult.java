/*
 * Holds a risk assessment result as seven text fields with plain accessors; nothing derives
 * riskLevelDesc from riskLevel. Unset fields read as null.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 风险测评结果
 */

public class RiskLevelAssessResult extends BaseBean{
    private String riskLevel; //风险等级
    private String riskLevelDesc; //风险等级描述
    /**
     * Product types and buyable products share one string; the code that reads it decides the list
     * format.
     */
    private String prdType; //产品类型及可购买产品
    private String fixIncomeChannel; //固收类-可用渠道
    /**
     * Kept as text; there is no date parsing or format check here.
     */
    private String riskDate; //风险测试日期
    private String fundChannel; //基金-可用渠道
    private String cifName; //客户姓名

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getRiskLevelDesc() {
        return riskLevelDesc;
    }

    public void setRiskLevelDesc(String riskLevelDesc) {
        this.riskLevelDesc = riskLevelDesc;
    }

    public String getPrdType() {
        return prdType;
    }

    public void setPrdType(String prdType) {
        this.prdType = prdType;
    }

    public String getFixIncomeChannel() {
        return fixIncomeChannel;
    }

    public void setFixIncomeChannel(String fixIncomeChannel) {
        this.fixIncomeChannel = fixIncomeChannel;
    }

    public String getFundChannel() {
        return fundChannel;
    }

    public void setFundChannel(String fundChannel) {
        this.fundChannel = fundChannel;
    }

    public String getRiskDate() {
        return riskDate;
    }

    public void setRiskDate(String riskDate) {
        this.riskDate = riskDate;
    }

    public String getCifName() {
        return cifName;
    }

    public void setCifName(String cifName) {
        this.cifName = cifName;
    }
}
