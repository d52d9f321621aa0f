package com.ralsarex.finance.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the pay settings when a pay password was set or reset ("cm.huijia.setting").
 */
class PayStatusReceiver extends BroadcastReceiver {
    final FinanceMyPaySettingActivity activity;

    PayStatusReceiver(FinanceMyPaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadUserInfo();
    }
}
