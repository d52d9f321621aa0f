/*
 * Debounced click listener that passes the clicked view on to FinanceCancelDialog.cancel(View).
 */
package com.ralsarex.finance.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinanceCancelListener extends DebouncingOnClickListener {
    final FinanceCancelDialog$$ViewBinder binder;
    final FinanceCancelDialog dialog;

    FinanceCancelListener(FinanceCancelDialog$$ViewBinder resultBinder, FinanceCancelDialog input) {
        binder = resultBinder;
        dialog = input;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls doClick only for a click it does not swallow as a rapid
        // repeat of the previous one.
        dialog.cancel(v);
    }
}
