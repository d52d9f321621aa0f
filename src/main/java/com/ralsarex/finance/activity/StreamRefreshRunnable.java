/*
 * When run, loads the FinanceBankCardStreamActivity page for the cursor value it reads at that
 * moment.
 */
package com.ralsarex.finance.activity;

class StreamRefreshRunnable
        implements Runnable {

    StreamRefreshRunnable(FinanceBankCardStreamActivity activity) {
        this.activity = activity;
    }

    final FinanceBankCardStreamActivity activity;

    @Override
    public final void run() {
        activity.loadPage(activity.cursor);
    }
}
