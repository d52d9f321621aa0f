/*
 * Debounced click listener created by the LoginAndRegisterActivity view binder. Each accepted
 * click hands the clicked view to onNext, and DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final LoginAndRegisterActivity$$ViewBinder binder;
    final LoginAndRegisterActivity activity;
    
    NextClickListener(LoginAndRegisterActivity$$ViewBinder binder, LoginAndRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onNext(view);
    }
}
