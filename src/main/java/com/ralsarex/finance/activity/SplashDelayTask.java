/*
 * Runs after the splash delay: clears the stored user name and password, then opens the main
 * screen and closes the splash.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.finance.format.PrefsStore;

class SplashDelayTask
        implements Runnable {

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public final void run() {
        // Both values are overwritten with empty strings, not removed.
        PrefsStore.putString("userName", "");
        PrefsStore.putString("password", "");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isPush", activity.isFromPush);
        activity.launch(intent);
        activity.finish();
    }
}
