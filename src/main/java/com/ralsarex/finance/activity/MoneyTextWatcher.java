/*
 * Recomputes the estimated income on GushouTicketPayActivity after each edit of the amount field,
 * using the trimmed text.
 */
package com.ralsarex.finance.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MoneyTextWatcher implements TextWatcher {

  final GushouTicketPayActivity activity;

  MoneyTextWatcher(GushouTicketPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // The amount is read from et_money, not from the edited text s.
    String money = activity.et_money.getText().toString().trim();

    // productType "1" passes "360" and "2" passes "365" to computeEstimatedIncome. Any other type
    // leaves tv_esti_money unchanged.
    if ("1".equals(activity.productType)) {
      String number = activity.computeEstimatedIncome(money, "360");
      activity.tv_esti_money.setText(number);
    } else if ("2".equals(activity.productType)) {
      String number = activity.computeEstimatedIncome(money, "365");
      activity.tv_esti_money.setText(number);
    }

  }
}
