package com.ralsarex.hjb.share;

import android.app.Activity;

import com.umeng.socialize.ShareService;

/**
 * Shares a link (title, text, link, picture) from a screen through the share service.
 */
public class ShareManager {

    private final ShareService shareService;

    public ShareManager(Activity activity) {
        shareService = new ShareService(activity);
    }

    /**
     * listener (may be null) hears when the share is done.
     */
    public void shareWithImageUrl(String title, String content, String url, String imageUrl,
            ShareService.ShareListener listener) {
        shareService.share(title, content, url, imageUrl, listener);
    }
}
