/*
 * Holds one string property, shareKey, which can be set through the constructor or through the
 * setter.
 */
package com.ralsarex.hjb.bean.test;

public class ShareKey {
    private String shareKey;

    public ShareKey() {
    }

    public ShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public String getShareKey() {
        return shareKey;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }
}
