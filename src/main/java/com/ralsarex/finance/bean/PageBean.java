package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;
import java.util.ArrayList;

/**
 * One page of a list reply; only content is read.
 */
public class PageBean<T> extends BaseBean {
    private ArrayList<T> content;

    public ArrayList<T> getContent() {
        return content;
    }

    public void setContent(ArrayList<T> content) {
        this.content = content;
    }
}
