// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry serves here:
// there is no analytics service to report to, so an event is only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
