/*
 * Asks the presenter to resend the SMS for the current transferNo when the verify dialog requests
 * a resend.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.hjb.widget.VerifyCodeDialog;

class ZhuanRuSmsListener
  implements VerifyCodeDialog.ResendListener
{
  final ZhuanRuActivity activity;

  ZhuanRuSmsListener(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResend()
  {
    this.activity.presenter.resendSms(this.activity.transferNo, new ZhuanRuSmsResponseHandler(this));
  }
}
