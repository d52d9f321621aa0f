/*
 * When the verify dialog is confirmed, starts the transfer out through the activity's presenter.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.hjb.widget.VerifyCodeDialog;

class ZhuanChuPayPwdListener
  implements VerifyCodeDialog.VerifyListener
{
  final ZhuanChuActivity activity;
  final VerifyCodeDialog dialog;

  ZhuanChuPayPwdListener(ZhuanChuActivity activity, VerifyCodeDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(String pwd) {
    // Sends the card number, the amount in fen as a decimal string and the entered value; the
    // handler gets this listener so it can reach both the activity and the dialog.
    this.activity.presenter.transferOut(this.activity.bankBean.getBankCardNo(), String.valueOf(this.activity.amountFen), pwd, new ZhuanChuTransferResponseHandler(this));
  }
}
