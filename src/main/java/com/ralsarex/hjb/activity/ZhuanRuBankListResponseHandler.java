/*
 * Picks the card for a transfer in from the bank list reply and shows it on ZhuanRuActivity.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

class ZhuanRuBankListResponseHandler extends ResponseListener<List<HjbBankBean>>
{
  final ZhuanRuActivity activity;

  ZhuanRuBankListResponseHandler(ZhuanRuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<List<HjbBankBean>> request, HttpResponse<List<HjbBankBean>> response)
  {
    // A null response or body returns before showBank is called.
    if ((response == null) ||
      (response.getBody() == null)) return;

    List<HjbBankBean> bankList = response.getBody();

    // with several cards, pick the one flagged as default
    if (bankList.size() == 1) {
      this.activity.bankBean = ((HjbBankBean)bankList.get(0));
    } else if (bankList.size() > 1) {
      for (HjbBankBean bank : bankList) {
        if ("Y".equals(bank.getDefaultFlag())) {
          this.activity.bankBean = bank;
          break;
        }
      }
    }
    this.activity.showBank(this.activity.bankBean);
  }
}
