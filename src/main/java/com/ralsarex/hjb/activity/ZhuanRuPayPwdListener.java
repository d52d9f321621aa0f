/*
 * When the verify dialog is submitted, confirms the transfer in with the stored transferNo and the
 * entered value.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.hjb.widget.VerifyCodeDialog;

class ZhuanRuPayPwdListener
  implements VerifyCodeDialog.VerifyListener
{
  final ZhuanRuActivity activity;

  ZhuanRuPayPwdListener(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(String pwd) {
    this.activity.presenter.confirmTransferIn(this.activity.transferNo, pwd, new ZhuanRuPayResponseHandler(this));
  }
}
