/*
 * Takes the SMS send reply for a transfer in, stores its order id on the activity as transferNo,
 * and opens the loading dialog with the amount, a sent notice and a countdown.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.SendSmsResponseVo;

class ZhuanRuOrderResponseHandler
  extends FgViewCallback<SendSmsResponseVo>
{
  final ZhuanRuSmsSendHandler parent;

  ZhuanRuOrderResponseHandler(ZhuanRuSmsSendHandler handler)
  {
    this.parent = handler;
  }

  @Override
  public void onSuccess(HttpResponse<SendSmsResponseVo> response, SendSmsResponseVo result) {
    if (result != null) {
      // transferNo is read later by the confirm and resend calls.
      this.parent.activity.transferNo = result.getOrderid();
      // amountFen is divided by 100.0 to show yuan, so 12345 shows as 123.45.
      this.parent.activity.loadingDialog.showWithTitle(new StringBuilder().append("转入慧驾宝").append(this.parent.activity.amountFen / 100.0D).append("元").toString());
      this.parent.activity.loadingDialog.showSentNotice();
      this.parent.activity.loadingDialog.startCountdown();
    }
  }
}
