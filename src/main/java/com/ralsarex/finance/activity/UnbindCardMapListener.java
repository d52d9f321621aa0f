/*
 * Confirm-button handler that closes its dialog. It then sends the current card's number as the
 * single "bankCardNo" parameter to ItemBankCardDetailActvity.unbindCard.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.view.View;

import java.util.HashMap;

class UnbindCardMapListener implements View.OnClickListener {

  final ItemBankCardDetailActvity activity;
  final Dialog                    dialog;

  UnbindCardMapListener(ItemBankCardDetailActvity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // A fresh map is built on each click, so no parameters carry over from an earlier attempt.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("bankCardNo", activity.bankCard.getBankCardNo());
    activity.unbindCard(params);
  }
}
