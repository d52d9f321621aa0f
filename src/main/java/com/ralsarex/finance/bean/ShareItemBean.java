/*
 * Pairs an int view ID with a platform name. Its fields have no access modifier, so code in the
 * same package can read them without the getters.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 分享item
 */

public class ShareItemBean extends BaseBean {
    int rid;//分享item ImageView的ID
    String sharename;//分享到的平台的名称

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getSharename() {
        return sharename;
    }

    public void setSharename(String sharename) {
        this.sharename = sharename;
    }
}
