// Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves here:
// there is no share platform to hand the content to, so a share is logged and reported done.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

public class ShareService {

    /** The platform name reported to listeners. */
    public static final String PLATFORM = "WEIXIN";

    public interface ShareListener {
        void onComplete(String platform);
    }

    private final Activity activity;

    public ShareService(Activity activity) {
        this.activity = activity;
    }

    public void share(String title, String content, String url, String imageUrl, ShareListener listener) {
        Log.i("ShareService", activity.getClass().getSimpleName() + " shares \"" + title + "\" " + url
                + " image " + imageUrl + ": " + content);
        if (listener != null) {
            listener.onComplete(PLATFORM);
        }
    }
}
