/*
 * Debounced click listener created by the LoginAndRegisterActivity view binder. Each accepted
 * click passes the clicked view to onPasswordVisible, and DebouncingOnClickListener drops rapid
 * repeat clicks.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordVisibleClickListener extends DebouncingOnClickListener {
    final LoginAndRegisterActivity$$ViewBinder binder;
    final LoginAndRegisterActivity activity;
    
    PasswordVisibleClickListener(LoginAndRegisterActivity$$ViewBinder binder, LoginAndRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onPasswordVisible(view);
    }
}
