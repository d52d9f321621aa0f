/*
 * Holds one row of holding statistics per product type. A row has an int icon, the type and its
 * display name, the held amount and latest and total income as longs, and three int percentages
 * for those amounts. The getters and setters read and write the fields directly, so each
 * percentage is whatever the caller set and is not derived from the amounts here.
 */
package com.ralsarex.finance.bean;

/**
 * 我的持有统计
 */
public class MyPossessionStatisticModel {
	/**
	 * icon is an int, not a name or a link, and it is 0 until set.
	 */
	private int icon;
    private String type;// 产品类型
    private String productTypeName;//产品类型名称
    private long possession; // 持有金额
    private long lastIncome; // 最新收益
    private long totalIncome; // 累计收益
    private int possessionPercent; // 持有金额占比
    private int lastIncomePercent; // 最新收益占比
    /**
     * The getter and setter keep the Persent spelling, so the property name is totalIncomePersent.
     */
    private int totalIncomePersent; // 累计收益占比
    
    
    public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getProductTypeName() {
        return productTypeName;
    }
    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }
    public long getPossession() {
        return possession;
    }
    public void setPossession(long possession) {
        this.possession = possession;
    }
    public long getLastIncome() {
        return lastIncome;
    }
    public void setLastIncome(long lastIncome) {
        this.lastIncome = lastIncome;
    }
    public long getTotalIncome() {
        return totalIncome;
    }
    public void setTotalIncome(long totalIncome) {
        this.totalIncome = totalIncome;
    }
    public int getPossessionPercent() {
        return possessionPercent;
    }
    public void setPossessionPercent(int possessionPercent) {
        this.possessionPercent = possessionPercent;
    }
    public int getLastIncomePercent() {
        return lastIncomePercent;
    }
    public void setLastIncomePercent(int lastIncomePercent) {
        this.lastIncomePercent = lastIncomePercent;
    }
    public int getTotalIncomePersent() {
        return totalIncomePersent;
    }
    public void setTotalIncomePersent(int totalIncomePersent) {
        this.totalIncomePersent = totalIncomePersent;
    }
    
}
