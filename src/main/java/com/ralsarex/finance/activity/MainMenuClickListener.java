/*
 * Debounced click listener for a MainActivity view. It passes the clicked view to onButton, the
 * same method the search, tab and top-right listeners call, so onButton must tell the sources
 * apart by the view.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMenuClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;
    
    MainMenuClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onButton(view);
    }
}
