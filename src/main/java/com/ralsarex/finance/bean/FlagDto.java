package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Yes/no reply, e.g. whether there are unread messages.
 */
public class FlagDto extends BaseBean {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
