package com.ralsarex.hjb.bean.login.requestbean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Login of the wallet user; also the stored account row (one table in MARACANA_DB.db) that
 * auto-login reads back. The stored password is encrypted.
 */
public class LoginAccount extends BaseBean {

    private String loginName;
    private String password;
    private String checkCode;  // captcha typed at login
    private String isMsgLog;  // "true" logged in with an SMS code, "false" with the password
    private String ticket;  // login ticket (lt)

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getIsMsgLog() {
        return isMsgLog;
    }

    public void setIsMsgLog(String isMsgLog) {
        this.isMsgLog = isMsgLog;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
