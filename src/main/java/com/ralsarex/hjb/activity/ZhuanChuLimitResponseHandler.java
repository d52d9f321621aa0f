/*
 * Passes a non-null limit result to ZhuanChuActivity.showLimit without checking the result code;
 * errors fall to the onError inherited from FgViewCallback.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.ThirdOutputLimit;

class ZhuanChuLimitResponseHandler
  extends FgViewCallback<ThirdOutputLimit>
{
  final ZhuanChuActivity activity;

  ZhuanChuLimitResponseHandler(ZhuanChuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResponse<ThirdOutputLimit> response, ThirdOutputLimit result) {
    if (result != null)
      this.activity.showLimit(result);
  }
}
