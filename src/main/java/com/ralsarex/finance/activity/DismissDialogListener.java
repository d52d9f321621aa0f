/*
 * Click handler that only closes the dialog it was built with, which makes the clicked button act
 * as a plain cancel.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

  final ItemBankCardDetailActvity activity;

  final Dialog                    dialog;

  DismissDialogListener(ItemBankCardDetailActvity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
