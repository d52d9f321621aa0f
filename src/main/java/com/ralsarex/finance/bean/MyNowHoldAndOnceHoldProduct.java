/*
 * Pairs the list of products currently held with the list of products held before, each exposed
 * through a getter and a setter.
 */
package com.ralsarex.finance.bean;

import java.util.ArrayList;

public class MyNowHoldAndOnceHoldProduct {
    private ArrayList<AccountHoldProductsInfo> holdProductList;//当前持有产品
    private ArrayList<AccountOnceProductsInfo> onceProductList;//曾经持有产品

    public ArrayList<AccountHoldProductsInfo> getHoldProductList() {
        return holdProductList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * the getter.
     */
    public void setHoldProductList(ArrayList<AccountHoldProductsInfo> holdProductList) {
        this.holdProductList = holdProductList;
    }

    public ArrayList<AccountOnceProductsInfo> getOnceProductList() {
        return onceProductList;
    }

    public void setOnceProductList(ArrayList<AccountOnceProductsInfo> onceProductList) {
        this.onceProductList = onceProductList;
    }
}
