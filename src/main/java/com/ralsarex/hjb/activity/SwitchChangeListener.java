/*
 * Switch listener for MyPaySettingActivity. onSwitchChanged ignores the new state, so a toggle
 * causes no action through this listener.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.hjb.pub.widget.MySwitchBtn;

class SwitchChangeListener implements MySwitchBtn.OnSwitchListener {

    @Override
    public void onSwitchChanged(boolean flag) {
    }

    SwitchChangeListener(MyPaySettingActivity mypaysettingactivity) {
        activity = mypaysettingactivity;
    }

    final MyPaySettingActivity activity;
}
