/*
 * Carries one activity banner: the picture to show and the page it links to, plus a key for the
 * local database.
 */
package com.ralsarex.hjb.bean;

/**
 * Activity banner, also cached in the local database.
 */
public class ActivityDto extends BaseBean {
    /**
     * As an int it reads 0 until it is assigned.
     */
    private int id; // 本地库主键
    private String activityPictureUrl;
    private String activityUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityPictureUrl() {
        return activityPictureUrl;
    }

    public void setActivityPictureUrl(String activityPictureUrl) {
        this.activityPictureUrl = activityPictureUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }
}
