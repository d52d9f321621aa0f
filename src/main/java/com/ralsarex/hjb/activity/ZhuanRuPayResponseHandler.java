/*
 * On a 200 confirm result, tells ZhuanRuActivity the transfer in succeeded and clears a cached
 * finance entry; errors fall to the onError inherited from FgViewCallback.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class ZhuanRuPayResponseHandler
  extends FgViewCallback<String>
{
  final ZhuanRuPayPwdListener parent;

  ZhuanRuPayResponseHandler(ZhuanRuPayPwdListener listener)
  {
    this.parent = listener;
  }

  @Override
  public void onSuccess(HttpResponse<String> response, String result) {
    if (response.getResultCode() == 200) {
      this.parent.activity.onTransferSuccess();
      new FinanceApi(this.parent.activity).clearCache("https://finance.example/halo/protected/financeAssetsInfos");
    }
  }
}
