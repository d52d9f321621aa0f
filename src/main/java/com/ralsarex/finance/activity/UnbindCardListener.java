/*
 * Confirm-button handler that closes its dialog and then asks ItemBankCardDetailActvity to query
 * the detail of the current card by its number.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.view.View;

class UnbindCardListener implements View.OnClickListener {

  final ItemBankCardDetailActvity activity;

  final Dialog                    dialog;

  UnbindCardListener(ItemBankCardDetailActvity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.queryCardDetail(activity.bankCard.getBankCardNo());
  }
}
