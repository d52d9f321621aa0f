/*
 * Handles the purchase reply for GushouTicketPayActivity. The pay dialog closes on every outcome.
 * A refused purchase shows the server's error message. An accepted one opens the success screen,
 * clears the cached assets-info response and closes the pay screen.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.BuyProductResultDto;
import com.ralsarex.hjb.pub.util.ToastUtil;

class BuyProductCallback extends RequestCallback<BuyProductResultDto> {

  final GushouTicketPayActivity activity;

  BuyProductCallback(GushouTicketPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BuyProductResultDto t) {
    activity.payDialog.dismiss();
    // A buyResult of "0" means refused. Any value other than "0" or "1" only closes the dialog.
    if (t.getBuyResult().equals("0")) {
      ToastUtil.showToast(activity, t.getErrorMessage());
    } else if (t.getBuyResult().equals("1")) {

      Intent intent =
          new Intent(activity,
              GushouTicketPaySuccessActivity.class);
      intent.putExtra("result", t);
      intent.putExtra("name", activity.productName);
      activity.launch(intent);

      activity.financeApi.clearCache("https://finance.example/halo/protected/financeAssetsInfos");

      activity.finish();

    }
  }

  @Override
  public void onFailure(Exception e) {
    super.onFailure(e);
    activity.payDialog.dismiss();
  }
}
