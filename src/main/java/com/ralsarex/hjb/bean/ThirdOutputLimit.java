/*
 * Holds the limits returned by the transfer-out interface in five int fields exposed through
 * getters and setters. Every field starts at 0 until set, and no method checks one field against
 * another, such as turnOutCount against turnOutMax.
 */
package com.ralsarex.hjb.bean;

/**
 * Description : 转出接口返回的实体
 */
public class ThirdOutputLimit {
    private int haveCount;
    private int haveMoney;
    private int turnOutCount;
    private int turnOutMax;
    private int turnOutOneMax;

    
    public int getTurnOutOneMax() {
        return turnOutOneMax;
    }

    /**
     * Stores the value as given; negative numbers are accepted.
     */
    public void setTurnOutOneMax(int turnOutOneMax) {
        this.turnOutOneMax = turnOutOneMax;
    }

    public int getTurnOutCount() {
        return turnOutCount;
    }

    public void setTurnOutCount(int turnOutCount) {
        this.turnOutCount = turnOutCount;
    }

    public int getTurnOutMax() {
        return turnOutMax;
    }

    public void setTurnOutMax(int turnOutMax) {
        this.turnOutMax = turnOutMax;
    }

    public int getHaveCount() {
        return haveCount;
    }

    public void setHaveCount(int haveCount) {
        this.haveCount = haveCount;
    }

    public int getHaveMoney() {
        return haveMoney;
    }

    public void setHaveMoney(int haveMoney) {
        this.haveMoney = haveMoney;
    }
    
}
