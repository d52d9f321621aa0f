/*
 * After the server accepts the bank-card setting, shows a success tip and posts MessageEvent 9516
 * on the default EventBus. It then closes ItemBankCardDetailActvity.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.widget.TipsToast;

import de.greenrobot.event.EventBus;

class SetSuccessCallback extends RequestCallback<String> {

  final ItemBankCardDetailActvity activity;

  SetSuccessCallback(ItemBankCardDetailActvity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    // The response body is not read, so every success reply leads to the same three steps.
    TipsToast.makeTips(activity,
          "设置成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
      // the card list reloads on 9516, as after an unbind
      EventBus.getDefault().post(new MessageEvent(9516, ""));

      activity.finish();
  }
}
