package com.ralsarex.finance.bean;

import java.util.ArrayList;

/**
 * One page of products.
 * Content lives in this class's own field, like the other page beans.
 */
public class FinanceListBean extends PageBean<ProductsDto> {
    private ArrayList<ProductsDto> content;

    @Override
    public ArrayList<ProductsDto> getContent() {
        return content;
    }

    @Override
    public void setContent(ArrayList<ProductsDto> content) {
        this.content = content;
    }
}
