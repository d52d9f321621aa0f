/*
 * Reacts to the transfer-in result query for ZhuanRuActivity according to the returned state.
 * State 0 reports failure, 1 opens the result page and 2 schedules a delayed task. Both 0 and 1
 * stop the loading action and dismiss the loading dialog if it is showing.
 */
package com.ralsarex.hjb.activity;

import android.os.Handler;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.TurnInResultQueryResponseDto;
import com.ralsarex.hjb.pub.util.ToastUtil;

class ZhuanRuResultQueryHandler
  extends ResponseListener<TurnInResultQueryResponseDto>
{
  final ZhuanRuActivity activity;

  ZhuanRuResultQueryHandler(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<TurnInResultQueryResponseDto> request, HttpResponse<TurnInResultQueryResponseDto> response) {
    // bankCount is raised before the null checks, so every reply, even an empty one, increments
    // it.
    this.activity.bankCount += 1;
    // A null response, a null body or a state other than 0, 1 and 2 changes nothing except
    // bankCount.
    if ((response != null) && (response.getBody() != null)) {
      String result = ((TurnInResultQueryResponseDto)response.getBody()).getState();
      if ("0".equals(result)) {
        ToastUtil.showToast(this.activity, "转入失败！");
        if (this.activity.actionHandler.isLoading()) {
          this.activity.actionHandler.onAfterGainAction();
        }
        if ((this.activity.loadingDialog != null) &&
          (this.activity.loadingDialog.isShowing()))
          this.activity.loadingDialog.dismiss();
      }
      else if ("1".equals(result)) {
        if (this.activity.actionHandler.isLoading()) {
          this.activity.actionHandler.onAfterGainAction();
        }
        if ((this.activity.loadingDialog != null) &&
          (this.activity.loadingDialog.isShowing()))
          this.activity.loadingDialog.dismiss();
        // The result page opens only after the loading action and dialog have been closed.
        this.activity.openResultPage();
      } else if ("2".equals(result))
      {
        // query again in three seconds
        if (this.activity.handler == null)
          this.activity.handler = new Handler();
        // A new runnable is posted on each state-2 reply; a Handler created with new Handler() is
        // bound to the looper of the thread running this callback.
        this.activity.handler.postDelayed(new ZhuanRuResultPollRunnable(this), 3000L);
      }
    }
  }
}
