/*
 * Holds an account id and an icon URL as Strings; it is the type GetUserHeadParser fills from a
 * JSON response.
 */
package com.ralsarex.finance.bean.uploadimg;

import com.ralsarex.hjb.bean.BaseBean;

public class UserPicture extends BaseBean {

    /**
     * 账号id
     */
    private String acctId;
    /**
     * 图片的路径
     */
    private String iconURL;

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    /**
     * Null when the parsed JSON carries no value for it.
     */
    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

}
