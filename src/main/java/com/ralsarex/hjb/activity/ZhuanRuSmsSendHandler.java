/*
 * On a 200 result from the preceding request, asks the presenter to send an SMS for the chosen
 * card and amount; ZhuanRuOrderResponseHandler takes the reply.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class ZhuanRuSmsSendHandler
  extends FgViewCallback<String>
{
  final ZhuanRuActivity activity;

  ZhuanRuSmsSendHandler(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResponse<String> response, String result) {
    if (response.getResultCode() == 200)
    {
      // bankBean must be set by this point, because its card number is read without a null check.
      this.activity.presenter.sendSms(this.activity.bankBean.getBankCardNo(), String.valueOf(this.activity.amountFen), new ZhuanRuOrderResponseHandler(this));
    }
  }
}
