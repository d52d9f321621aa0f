/*
 * Callback for the SMS resend; success does nothing, and errors fall to the onError inherited from
 * FgViewCallback, leaving the dialog as it is.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class ZhuanRuSmsResponseHandler
  extends FgViewCallback<String>
{
  final ZhuanRuSmsListener parent;

  ZhuanRuSmsResponseHandler(ZhuanRuSmsListener zhuanRuSmsListener)
  {
    this.parent = zhuanRuSmsListener;
  }

  @Override
  public void onSuccess(HttpResponse<String> response, String result)
  {
  }
}
