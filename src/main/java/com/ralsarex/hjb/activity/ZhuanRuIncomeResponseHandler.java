/*
 * Shows in the income view of ZhuanRuActivity when income on a transfer in starts to accrue and
 * when it is credited, using the two dates from the reply as formatted by DateUtil.
 */
package com.ralsarex.hjb.activity;

import android.text.Html;

import com.ralsarex.framework.db.util.DateUtil;
import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

class ZhuanRuIncomeResponseHandler
  extends FgViewCallback<ThirdInputDetailDto>
{
  final ZhuanRuActivity activity;

  ZhuanRuIncomeResponseHandler(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResponse<ThirdInputDetailDto> response, ThirdInputDetailDto result) {
    if ((response.getResultCode() == 200) && (result != null))
    {
      // Both dates are wrapped in orange font tags for Html.fromHtml; a non-200 code or a null
      // result leaves the view unchanged.
      this.activity.incomeDoneView.setText(Html.fromHtml(new StringBuilder().append("预计<font color=\"#fc6e08\">").append(DateUtil.formatDate(result.getStartCalculationTime())).append("</font>开始计算收益，<font color=\"#fc6e08\">").append(DateUtil.formatDate(result.getShowCalculationTime())).append("收益到账").append("</font>").toString()));
    }
  }
}
