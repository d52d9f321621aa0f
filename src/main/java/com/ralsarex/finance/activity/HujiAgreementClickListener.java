/*
 * Debounced click listener created by the LoginAndRegisterActivity view binder. Each accepted
 * click calls setHujiXieYi on the activity, and DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HujiAgreementClickListener extends DebouncingOnClickListener {
    final LoginAndRegisterActivity$$ViewBinder binder;
    final LoginAndRegisterActivity activity;
    
    HujiAgreementClickListener(LoginAndRegisterActivity$$ViewBinder binder, LoginAndRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.setHujiXieYi();
    }
}
