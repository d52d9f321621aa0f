/*
 * Shows the card's daily and per-transfer limits as highlighted HTML in the limit view of
 * ZhuanRuActivity. This happens only when the code is 200 and the result and both amounts are
 * present.
 */
package com.ralsarex.hjb.activity;

import android.text.Html;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.HjbBankBean;

class ZhuanRuBankLimitResponseHandler
  extends FgViewCallback<HjbBankBean>
{
  final ZhuanRuActivity activity;

  ZhuanRuBankLimitResponseHandler(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSuccess(HttpResponse<HjbBankBean> response, HjbBankBean result) {
    if ((response.getResultCode() == 200) && (result != null) && (result.getDayAmt() != null) && (result.getSingleAmt() != null))
    {
      // Amounts arrive as strings in fen and are divided by 100, then cut to whole yuan; a day
      // amount of 5000050 shows as 50000.
      this.activity.limitView.setText(
        Html.fromHtml(new StringBuilder().append("该卡单日限额<font color=\"#fc6e08\">").append((int)(Double.valueOf(result.getDayAmt()) / 100.0D)).append("</font>元,").append("单笔限额<font color=\"#fc6e08\">").append((int)(Double.valueOf(result.getSingleAmt()) / 100.0D)).append("元</font>").toString()));
    }
  }

  @Override
  public void onError(int code, String msg)
  {
  }
}
