package com.ralsarex.hjb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the pay settings when a pay password was set or reset ("cm.huijia.setting").
 */
class PaySettingReceiver extends BroadcastReceiver {
    final MyPaySettingActivity activity;

    PaySettingReceiver(MyPaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadUserInfo();
    }
}
