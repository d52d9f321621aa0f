/*
 * Plain holder for a new account's alias, login name, password and phone, kept as Strings with a
 * getter and setter each and no checks, so any value, null included, is stored as given.
 */
package com.ralsarex.hjb.bean.login.requestbean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * JSON body of the register request.
 */
public class UserInfoVO extends BaseBean {

    private String alias;  // 昵称
    private String loginName;
    private String password;
    private String phone;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is kept exactly as passed in; nothing here encrypts or validates it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
