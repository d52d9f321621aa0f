/*
 * Switch listener for the pay settings screen. Its change handler has an empty body, so toggling
 * has no effect here.
 */
package com.ralsarex.finance.activity;

class PaySwitchListener implements com.ralsarex.hjb.pub.widget.MySwitchBtn.OnSwitchListener {

    final FinanceMyPaySettingActivity activity;

    PaySwitchListener(FinanceMyPaySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(boolean isCheck) {

    }

}
