/*
 * Plain data holder for one evaluation record, built on BaseBean. It has no logic or validation:
 * every one of its nineteen private fields has a public getter and setter, with the boolean using
 * isAnonymity. Until a setter runs, the int fields read 0, the boolean reads false and the String
 * fields read null, so a 0 cannot be told apart from a value that was never set.
 */
package com.ralsarex.hjb.bean.weibao.responsebean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * 评论
 */
public class Evaluate extends BaseBean {
    private String userName;
    private int userId;
    private int authorId;//作者id
    private String createdTime;//日期
    private String evaluateContent;//评价
    private int evaluationLeval;//等级
    /**
     * Several identifiers are ints (userId, evaluateId, shopId, commodityId), but lineitemId below
     * is a String, so it cannot be compared with them numerically.
     */
    private int evaluateId;
    private boolean anonymity;
    private String lineitemId;
    /**
     * serviceAttitude, deliverySpeed and description are all ints; description holds a number, not
     * text.
     */
    private int serviceAttitude;
    private int deliverySpeed;
    private int description;
    private int shopId;
    private int commodityId;
    private String shopEvluation;
    private int shopServiceLeval;
    /**
     * Both this and createdTime are kept as Strings, so the class does no date parsing or
     * comparison.
     */
    private String evaluateDate;
    private int validityStatus;
    private String headPortrait;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getShopServiceLeval() {
        return shopServiceLeval;
    }

    public void setShopServiceLeval(int shopServiceLeval) {
        this.shopServiceLeval = shopServiceLeval;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Boolean accessor uses the "is" prefix, so the property name is anonymity.
     */
    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public int getEvaluationLeval() {
        return evaluationLeval;
    }

    public void setEvaluationLeval(int evaluationLeval) {
        this.evaluationLeval = evaluationLeval;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getShopEvluation() {
        return shopEvluation;
    }

    public void setShopEvluation(String shopEvluation) {
        this.shopEvluation = shopEvluation;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public int getDeliverySpeed() {
        return deliverySpeed;
    }

    public void setDeliverySpeed(int deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }

    public String getLineitemId() {
        return lineitemId;
    }

    public void setLineitemId(String lineitemId) {
        this.lineitemId = lineitemId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getValidityStatus() {
        return validityStatus;
    }

    public void setValidityStatus(int validityStatus) {
        this.validityStatus = validityStatus;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Stores any int unchecked; no range is enforced here or in any other setter.
     */
    public void setDescription(int description) {
        this.description = description;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
