package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * Pay password operation reply: operateStatus "1" is success; token authorises the next step;
 * errCode "2003" asks for a graphic code.
 */
public class PassMangerDtoBean extends BaseBean {
    private String operateStatus;
    private String token;
    private String errMsg;
    private String errCode;

    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }
}
