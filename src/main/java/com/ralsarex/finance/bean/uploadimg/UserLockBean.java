/*
 * A plain data holder extending BaseBean, with six private fields. Each field is read and written
 * only through its own getter and setter, with no validation and no derived values.
 */
package com.ralsarex.finance.bean.uploadimg;

import com.ralsarex.hjb.bean.BaseBean;

public class UserLockBean extends BaseBean {
    /**
     * Stored as a raw long; nothing here fixes its unit or its starting point.
     */
    private long   usershoushiTime;
    /**
     * 是否需要标记
     */
    private boolean btnneedmark;
    private String type_sspwd;
    /**
     * Like btnneedmark, this is false until its setter runs.
     */
    private boolean btnstate;
    private String usershoushipwd;
    /**
     * Kept as a String rather than a number, so any arithmetic on it must parse it first.
     */
    private String usershoushicount;

    public long getUsershoushiTime() {
        return usershoushiTime;
    }

    public void setUsershoushiTime(long usershoushiTime) {
        this.usershoushiTime = usershoushiTime;
    }

    public boolean isBtnneedmark() {
        return btnneedmark;
    }

    public void setBtnneedmark(boolean btnneedmark) {
        this.btnneedmark = btnneedmark;
    }

    public String getType_sspwd() {
        return type_sspwd;
    }

    public void setType_sspwd(String type_sspwd) {
        this.type_sspwd = type_sspwd;
    }

    public boolean isBtnstate() {
        return btnstate;
    }

    public void setBtnstate(boolean btnstate) {
        this.btnstate = btnstate;
    }

    public String getUsershoushipwd() {
        return usershoushipwd;
    }

    public void setUsershoushipwd(String usershoushipwd) {
        this.usershoushipwd = usershoushipwd;
    }

    public String getUsershoushicount() {
        return usershoushicount;
    }

    public void setUsershoushicount(String usershoushicount) {
        this.usershoushicount = usershoushicount;
    }

}
