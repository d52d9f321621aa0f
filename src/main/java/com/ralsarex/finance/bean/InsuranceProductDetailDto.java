/*
 * Carries the detail of one insurance product as a bean extending BaseBean: identity, channel and
 * type, sale estimates, term, pricing, yields, risk level, sales scope, links and an optional
 * activity. All fields except activityFlag are Strings, so amounts, rates, ages and times stay
 * exactly as the source text gave them. Nothing here parses, formats or checks them. Each getter
 * returns its field and each setter overwrites it, so any field that is never set reads as null,
 * and activityFlag reads as false.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 保险产品类型详情Dto
 */
public class InsuranceProductDetailDto extends BaseBean {
    /**
     * 产品渠道
     */
    private String channel;
    /**
     * 产品类型
     */
    private String productType;
    /**
     * 产品id
     */
    private String productId;

    /**
     * 预计销售规模
     */
    private String estimatedSales;
    /**
     * 预计成立时间
     */
    private String estimatedSaleTime;

    /**
     * 期限单位
     */
    private String deadlineUnit;
    /**
     * 产品代码
     */
    private String productCode;
    /**
     * 贷款损失
     */
    private String loanLosses;
    /**
     * 投保状态
     */
    private String insuranceStatus;

    /**
     * 精算代码
     */
    private String actuarialCode;
    /**
     * 产品责任
     */
    private String productLiability;
    /**
     * 投保年龄
     */
    private String insuredAge;
    /**
     * 缴费方式
     */
    private String payPattern;

    /**
     * 购买价格
     */
    private String purchasingPrice;
    /**
     * 犹豫期
     */
    private String hesitationPeriod;
    /**
     * 保障利润
     */
    private String guaranteeProfits;
    /**
     * Has no description; its getter and setter pass the text through unchanged, like every other
     * String field here.
     */
    private String suctionEye;

    /**
     * 销售区域
     */
    private String salesArea;
    /**
     * 销售渠道
     */
    private String salesChannels;
    /**
     * 目标客户
     */
    private String targetCustomer;
    /**
     * 备注
     */
    private String memo;

    /**
     * 保险类型
     */
    private String insuranceType;
    /**
     * 历史年化
     */
    private String annualizedYield;
    /**
     * 保险公司
     */
    private String company;
    /**
     * Also undocumented; it is stored and returned as given, with no link to insuranceType or
     * productType.
     */
    private String typeOfAutMelon;

    /**
     * 风险等级
     */
    private String riskLevel;
    /**
     * 风险等级描述
     */
    private String riskLevelDsc;

    /**
     * 期限
     */
    private String deadline;
    /**
     * 产品名
     */
    private String productName;
    /** 产品期限描述 */
	private String productDeadlineDesc;
	/** 产品类型描述 */
	private String productTypeDesc;
    /**
     * 图文信息链接
     */
    private String imageTextUrl;
    /**
     * 保本保息收益率
     */
    private String breakEvenYield;
    /**
     * 产品合同链接
     */
    private String productContractUrl;
	/** 是否有活动 */
	private boolean activityFlag;
	/** 活动收益率 */
	private String activityIncomeRate;
	/** 活动提示 */
	private String activityPrompt;

    
    public String getChannel() {
        return channel;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public String getProductType() {
        return productType;
    }
    public void setProductType(String productType) {
        this.productType = productType;
    }
    /**
     * Channel, type and id are independent Strings, and nothing here ties productId to productCode
     * or actuarialCode. A caller that needs them to agree must set them together.
     */
    public String getProductId() {
        return productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    public String getEstimatedSales() {
        return estimatedSales;
    }
    public void setEstimatedSales(String estimatedSales) {
        this.estimatedSales = estimatedSales;
    }
    /**
     * The estimated sale time is a String, so its date format is whatever the caller supplied. No
     * parsing happens here, and an invalid or empty value is kept as is.
     */
    public String getEstimatedSaleTime() {
        return estimatedSaleTime;
    }
    public void setEstimatedSaleTime(String estimatedSaleTime) {
        this.estimatedSaleTime = estimatedSaleTime;
    }
    /**
     * The unit only qualifies deadline, but the two are set separately, and no setter checks that
     * a unit exists when a deadline does.
     */
    public String getDeadlineUnit() {
        return deadlineUnit;
    }
    public void setDeadlineUnit(String deadlineUnit) {
        this.deadlineUnit = deadlineUnit;
    }
    public String getProductCode() {
        return productCode;
    }
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    public String getLoanLosses() {
        return loanLosses;
    }
    public void setLoanLosses(String loanLosses) {
        this.loanLosses = loanLosses;
    }
    public String getInsuranceStatus() {
        return insuranceStatus;
    }
    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }
    public String getActuarialCode() {
        return actuarialCode;
    }
    public void setActuarialCode(String actuarialCode) {
        this.actuarialCode = actuarialCode;
    }
    public String getProductLiability() {
        return productLiability;
    }
    public void setProductLiability(String productLiability) {
        this.productLiability = productLiability;
    }
    /**
     * The insured age is held as text rather than a number, so no age range is checked here, and
     * the value keeps whatever format it arrived in.
     */
    public String getInsuredAge() {
        return insuredAge;
    }
    public void setInsuredAge(String insuredAge) {
        this.insuredAge = insuredAge;
    }
    public String getPayPattern() {
        return payPattern;
    }
    public void setPayPattern(String payPattern) {
        this.payPattern = payPattern;
    }
    /**
     * The price is a String, so any arithmetic needs the caller to parse it first; a null or empty
     * price is returned as is.
     */
    public String getPurchasingPrice() {
        return purchasingPrice;
    }
    public void setPurchasingPrice(String purchasingPrice) {
        this.purchasingPrice = purchasingPrice;
    }
    public String getHesitationPeriod() {
        return hesitationPeriod;
    }
    public void setHesitationPeriod(String hesitationPeriod) {
        this.hesitationPeriod = hesitationPeriod;
    }
    public String getGuaranteeProfits() {
        return guaranteeProfits;
    }
    public void setGuaranteeProfits(String guaranteeProfits) {
        this.guaranteeProfits = guaranteeProfits;
    }
    public String getSuctionEye() {
        return suctionEye;
    }
    public void setSuctionEye(String suctionEye) {
        this.suctionEye = suctionEye;
    }
    public String getSalesArea() {
        return salesArea;
    }
    public void setSalesArea(String salesArea) {
        this.salesArea = salesArea;
    }
    public String getSalesChannels() {
        return salesChannels;
    }
    public void setSalesChannels(String salesChannels) {
        this.salesChannels = salesChannels;
    }
    public String getTargetCustomer() {
        return targetCustomer;
    }
    public void setTargetCustomer(String targetCustomer) {
        this.targetCustomer = targetCustomer;
    }
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getInsuranceType() {
        return insuranceType;
    }
    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }
    /**
     * annualizedYield, breakEvenYield and activityIncomeRate are three separate yield fields with
     * no computation between them, so setting one leaves the others untouched.
     */
    public String getAnnualizedYield() {
        return annualizedYield;
    }
    public void setAnnualizedYield(String annualizedYield) {
        this.annualizedYield = annualizedYield;
    }
    public String getCompany() {
        return company;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public String getTypeOfAutMelon() {
        return typeOfAutMelon;
    }
    public void setTypeOfAutMelon(String typeOfAutMelon) {
        this.typeOfAutMelon = typeOfAutMelon;
    }
    /**
     * riskLevel and riskLevelDsc are set separately, so the description is not derived from the
     * level and can go stale if only one is updated.
     */
    public String getRiskLevel() {
        return riskLevel;
    }
    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }
    /**
     * productDeadlineDesc is likewise a separate field and is not built from deadline and
     * deadlineUnit.
     */
    public String getDeadline() {
        return deadline;
    }
    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }
	/**
	 * Links are stored as plain Strings, and no URL syntax check is made.
	 */
	public String getImageTextUrl() {
		return imageTextUrl;
	}
	public void setImageTextUrl(String imageTextUrl) {
		this.imageTextUrl = imageTextUrl;
	}
	public String getRiskLevelDsc() {
		return riskLevelDsc;
	}
	public void setRiskLevelDsc(String riskLevelDsc) {
		this.riskLevelDsc = riskLevelDsc;
	}
	public String getProductDeadlineDesc() {
		return productDeadlineDesc;
	}
	public void setProductDeadlineDesc(String productDeadlineDesc) {
		this.productDeadlineDesc = productDeadlineDesc;
	}
	public String getBreakEvenYield() {
		return breakEvenYield;
	}
	public void setBreakEvenYield(String breakEvenYield) {
		this.breakEvenYield = breakEvenYield;
	}
	
	/**
	 * The type description is set independently of productType, so it does not follow when the
	 * type changes.
	 */
	public String getProductTypeDesc() {
		return productTypeDesc;
	}
	public void setProductTypeDesc(String productTypeDesc) {
		this.productTypeDesc = productTypeDesc;
	}
	public String getProductContractUrl() {
		return productContractUrl;
	}
	public void setProductContractUrl(String productContractUrl) {
		this.productContractUrl = productContractUrl;
	}
	/**
	 * This getter uses the is- prefix because the field is a primitive boolean, which is the
	 * JavaBeans form for boolean properties. It is false until set and can never be null.
	 */
	public boolean isActivityFlag() {
		return activityFlag;
	}
	public void setActivityFlag(boolean activityFlag) {
		this.activityFlag = activityFlag;
	}
	/**
	 * The activity rate and prompt are kept even when activityFlag is false, and nothing here
	 * clears them when the flag is turned off. A reader that shows them only for active offers
	 * must test the flag itself.
	 */
	public String getActivityIncomeRate() {
		return activityIncomeRate;
	}
	public void setActivityIncomeRate(String activityIncomeRate) {
		this.activityIncomeRate = activityIncomeRate;
	}
	public String getActivityPrompt() {
		return activityPrompt;
	}
	public void setActivityPrompt(String activityPrompt) {
		this.activityPrompt = activityPrompt;
	}
    
}
