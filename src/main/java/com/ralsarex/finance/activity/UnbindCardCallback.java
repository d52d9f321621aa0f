/*
 * On a successful unbind, shows a success tip and closes ItemBankCardDetailActvity. In between it
 * posts MessageEvent 9516 on the default EventBus, the same event SetSuccessCallback posts.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.widget.TipsToast;

import de.greenrobot.event.EventBus;

class UnbindCardCallback extends RequestCallback<String> {

  final ItemBankCardDetailActvity activity;

  UnbindCardCallback(ItemBankCardDetailActvity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    // The response body is not inspected; reaching onSuccess alone counts as success.
    TipsToast.makeTips(activity,
          "解除成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();

      EventBus.getDefault().post(
          new MessageEvent(
              9516, ""));

      activity.finish();
  }
}
