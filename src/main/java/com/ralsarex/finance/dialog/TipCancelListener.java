/*
 * Debounced click listener that TipWithTwoButtonDialog's binder puts on the cancel button; it
 * calls onLeftButtonClick, which dismisses the dialog.
 */
package com.ralsarex.finance.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TipCancelListener extends DebouncingOnClickListener {
    final TipWithTwoButtonDialog$$ViewBinder binder;
    final TipWithTwoButtonDialog dialog;

    TipCancelListener(TipWithTwoButtonDialog$$ViewBinder resultBinder, TipWithTwoButtonDialog input) {
        binder = resultBinder;
        dialog = input;
    }

    @Override
    public void doClick(View v) {
        // Reached only for clicks that the debouncing base class lets through, so a quick double
        // tap dismisses only once.
        dialog.onLeftButtonClick(v);
    }
}
