/*
 * Describes the wallet user's identity and account state: the account number, name and ID, and
 * string flags for whether the account is opened, whether the phone shows in clear and whether a
 * pay password exists. Flags hold codes such as "0", "1" and "9". A flag missing from the reply
 * reads null, which is none of those codes.
 */
package com.ralsarex.hjb.bean;

/**
 * The wallet user from /protected/user.
 */
public class HjbUserBean extends BaseBean {

    private String eAcctId;  // 电子账户号
    private String name;  // 真实姓名
    private String idCard;  // 身份证号
    private String locked;  // "0" opened, "9" account not opened yet
    private String mobileTag;  // "1" shows the phone number in clear
    private String payPasswordFlag;  // "1" pay password set, "0" not set

    public String getEAcctId() {
        return eAcctId;
    }

    public void setEAcctId(String eAcctId) {
        this.eAcctId = eAcctId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getMobileTag() {
        return mobileTag;
    }

    public void setMobileTag(String mobileTag) {
        this.mobileTag = mobileTag;
    }

    public String getPayPasswordFlag() {
        return payPasswordFlag;
    }

    public void setPayPasswordFlag(String payPasswordFlag) {
        this.payPasswordFlag = payPasswordFlag;
    }
}
