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
        int count;
        try {
            count = Integer.parseInt(!TextUtils.isEmpty(amountText) ? amountText : "0");
        } catch (NumberFormatException e) {
            // Too many digits for an int; clamped below like any out-of-range value.
            count = amountText.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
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
