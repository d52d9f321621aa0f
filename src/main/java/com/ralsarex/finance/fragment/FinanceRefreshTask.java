/*
 * Runnable that reloads FinanceFragment's product list in refresh mode.
 */
package com.ralsarex.finance.fragment;

class FinanceRefreshTask implements Runnable {
    final FinanceFragment fragment;

    FinanceRefreshTask(FinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadProducts(true);
    }
}
