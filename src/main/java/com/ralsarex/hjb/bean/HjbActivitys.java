/*
 * Wraps the server's activity list so it can be parsed as one object; the list reads null if the
 * reply lacks it.
 */
package com.ralsarex.hjb.bean;

import java.util.List;

/**
 * Activity list reply.
 */
public class HjbActivitys extends BaseBean {
    private List<ActivityDto> activities;

    public List<ActivityDto> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityDto> activities) {
        this.activities = activities;
    }
}
