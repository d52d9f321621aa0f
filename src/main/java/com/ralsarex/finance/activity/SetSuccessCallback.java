package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class SetSuccessCallback extends RequestCallback<String> {

  final ItemBankCardDetailActvity activity;

  SetSuccessCallback(ItemBankCardDetailActvity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    TipsToast.makeTips(activity,
          "设置成功!", R.drawable.hjb_submitsucess, 0).show();

      activity.finish();
  }
}
