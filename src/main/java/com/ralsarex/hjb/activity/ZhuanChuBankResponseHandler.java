/*
 * Appends the bank's available-time prompt from the reply to the limit view of ZhuanChuActivity.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.HjbBankBean;

class ZhuanChuBankResponseHandler
  extends FgViewCallback<HjbBankBean>
{
  final ZhuanChuActivity activity;

  ZhuanChuBankResponseHandler(ZhuanChuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResponse<HjbBankBean> response, HjbBankBean result) {
    // Uses append, not setText, so the prompt follows any text the view already holds; a non-200
    // code or a null result adds nothing.
    if (response.getResultCode() == 200)
      if (result != null)
        this.activity.limitView.append(result.getPrompaVailableTime());
  }

  /**
   * Errors are swallowed and leave the limit view as it was.
   */
  @Override
  public void onError(int code, String msg)
  {
  }
}
