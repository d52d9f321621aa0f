/*
 * Fills FinanceBankListActivity's bank list from a bank-info reply and refreshes its adapter.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.AcctBankInfoDto;

class BankListCallback
        extends com.github.jalriro.net.http.RequestCallback<AcctBankInfoDto> {

    BankListCallback(FinanceBankListActivity activity) {
        this.activity = activity;
    }

    final FinanceBankListActivity activity;

    @Override
    public final void onSuccess(AcctBankInfoDto result) {
        // A null reply or null bank list leaves the current list and adapter untouched.
        if (result != null && result.getBanks() != null) {
            // Clearing before adding makes a repeated request replace the list rather than append
            // to it.
            activity.banks.clear();
            activity.banks.addAll(result.getBanks());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
