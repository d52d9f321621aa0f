/*
 * Holds one user's profile and account figures on top of BaseBean: shop, goods and vip counts,
 * coupon counts, points, experience with the previous and next level, coin, benefit flags, card
 * and red-packet balances, and nickname, phone, level and icon. Each field has a plain getter and
 * setter with no validation, so ints read 0, booleans false and Strings null until set. toString
 * renders only part of the fields.
 */
package com.ralsarex.hjb.bean;

public class User extends BaseBean {
	private int shopCount;
	private int commodityCount;
	private int vipCount;
    private int couponNum;//优惠卷数量
    private int exchangeCouponNum;//兑换券数量
    private int point;
    /**
     * exp, previousExp and nextExp are set independently; nothing here keeps exp between the other
     * two.
     */
    private int exp;
    private int previousExp;
    private String previousLevel;
    private int nextExp;
    private String nextLevel;
    private int coin;
    /**
     * Read through isHavePayKey, which the JavaBeans naming rule maps to a property named
     * havePayKey; the has-flags below follow the same pattern, giving properties such as hasHui.
     */
    private boolean havePayKey;

    private boolean hasCncp;//是否领取幼教券
    private boolean hasHui;//是否领取惠生活券
    private boolean hasFreeRescue;//是否申请免费救援
    private boolean hasFeeAccount;//是否报销险已报
    private boolean hasSetMeal;//是否领取公兜套餐
    private int washCardBalance;// 洗衣卡余额
    private int redPacketAmount;// 剩余支付宝红包金额
    
    private String nickName;
    private String phone;
    private String level;
    private int gfCouponNum;//团购券数量
    private String icon;

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public int getWashCardBalance() {
		return washCardBalance;
	}

	public void setWashCardBalance(int washCardBalance) {
		this.washCardBalance = washCardBalance;
	}

	public int getRedPacketAmount() {
		return redPacketAmount;
	}

	public void setRedPacketAmount(int redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}

	public int getShopCount() {
        return shopCount;
    }

    /**
     * Setters store the value as given; negative counts are accepted.
     */
    public void setShopCount( int shopCount ) {
        this.shopCount = shopCount;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount( int commodityCount ) {
        this.commodityCount = commodityCount;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount( int vipCount ) {
        this.vipCount = vipCount;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint( int point ) {
        this.point = point;
    }

    public int getExp() {
        return exp;
    }

    public void setExp( int exp ) {
        this.exp = exp;
    }

    public int getPreviousExp() {
        return previousExp;
    }

    public void setPreviousExp( int previousExp ) {
        this.previousExp = previousExp;
    }

    public String getPreviousLevel() {
        return previousLevel;
    }

    public void setPreviousLevel( String previousLevel ) {
        this.previousLevel = previousLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public void setNextExp( int nextExp ) {
        this.nextExp = nextExp;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel( String nextLevel ) {
        this.nextLevel = nextLevel;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin( int coin ) {
        this.coin = coin;
    }

    public boolean isHavePayKey() {
        return havePayKey;
    }

    public void setHavePayKey( boolean havePayKey ) {
        this.havePayKey = havePayKey;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName( String nickName ) {
        this.nickName = nickName;
    }

    /**
     * Returns the phone string as stored, with no formatting; toString includes it in full.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone( String phone ) {
        this.phone = phone;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel( String level ) {
        this.level = level;
    }

	/**
	 * gfCouponNum is kept apart from couponNum and exchangeCouponNum; no method here totals the
	 * coupon counts.
	 */
	public int getGfCouponNum() {
		return gfCouponNum;
	}

	public void setGfCouponNum(int gfCouponNum) {
		this.gfCouponNum = gfCouponNum;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Joins fields by string concatenation, so a null String shows as the text null, e.g.
	 * nickName=null. It leaves out couponNum, exchangeCouponNum, gfCouponNum, the five has-flags,
	 * washCardBalance and redPacketAmount, so changes to those never show in its output.
	 */
	@Override
	public String toString() {
		return "User [shopCount=" + shopCount + ", commodityCount="
				+ commodityCount + ", vipCount=" + vipCount + ", point="
				+ point + ", exp=" + exp + ", previousExp=" + previousExp
				+ ", previousLevel=" + previousLevel + ", nextExp=" + nextExp
				+ ", nextLevel=" + nextLevel + ", coin=" + coin
				+ ", havePayKey=" + havePayKey + ", nickName=" + nickName
				+ ", phone=" + phone + ", level=" + level + ", icon=" + icon
				+ "]";
	}

    public boolean isHasHui() {
        return hasHui;
    }

    public void setHasHui( boolean hasHui ) {
        this.hasHui = hasHui;
    }

    public boolean isHasCncp() {
        return hasCncp;
    }

    public void setHasCncp( boolean hasCncp ) {
        this.hasCncp = hasCncp;
    }

    public boolean isHasFreeRescue() {
        return hasFreeRescue;
    }

    public void setHasFreeRescue( boolean hasFreeRescue ) {
        this.hasFreeRescue = hasFreeRescue;
    }

    public boolean isHasFeeAccount() {
        return hasFeeAccount;
    }

    public void setHasFeeAccount( boolean hasFeeAccount ) {
        this.hasFeeAccount = hasFeeAccount;
    }

    public boolean isHasSetMeal() {
        return hasSetMeal;
    }

    public void setHasSetMeal( boolean hasSetMeal ) {
        this.hasSetMeal = hasSetMeal;
    }
	public void setExchangeCouponNum(int exchangeCouponNum) {
		this.exchangeCouponNum = exchangeCouponNum;
	}

	public int getExchangeCouponNum() {
		return exchangeCouponNum;
	}

}
