package com.ralsarex.finance.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralsarex.framework.util.MoneyFormatter;

/**
 * Recomputes the total premium whenever the number of units is typed, like the +/- buttons.
 */
class AmountTextWatcher implements TextWatcher {
    final FinanceEnterInfoActivity activity;

    AmountTextWatcher(FinanceEnterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String amountText = s.toString().trim();
        // The field takes at most three digits (finance_enter_info), so the text always parses.
        int count = Integer.parseInt(!TextUtils.isEmpty(amountText) ? amountText : "0");
        // The range of the +/- buttons; validateInput rejects typed text outside it.
        if (count < 1) {
            count = 1;
        } else if (count > 199) {
            count = 199;
        }
        activity.count = count;
        activity.totalMoney = MoneyFormatter.calculateTotal(activity.unitPrice, "" + count);
        activity.tv_money.setText(activity.totalMoney);
    }
}
