/*
 * Routes the user after a risk-level check for GushouDetailActivity. An enough level opens the pay
 * screen with the product's terms copied into extras. A too-low level opens the risk assessment
 * screen. It reads productDetail, so the product detail must have loaded before this reply
 * arrives.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.AccountRiskAssessState;

class EnoughLevelCallback extends RequestCallback<AccountRiskAssessState> {

  final GushouDetailActivity activity;

  EnoughLevelCallback(GushouDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AccountRiskAssessState t) {
    // Values of isEnoughLevel other than "1" and "0" launch nothing.
    if (t.getIsEnoughLevel().equals("1")) {// 风险等级足够
      Intent intent =
          new Intent(activity, GushouTicketPayActivity.class);
      intent.putExtra("expectRate", activity.productDetail.getExpectIncomeRate());
      intent.putExtra("name", activity.productDetail.getProductName());
      intent.putExtra("id", activity.productDetail.getProductId());
      intent.putExtra("startprice", activity.productDetail.getStartPrice());
      intent.putExtra("increAmout", activity.productDetail.getIncreAmount());
      intent.putExtra("productType", activity.productDetail.getProductType());
      intent.putExtra("deadline", activity.productDetail.getDeadline());
      intent.putExtra("data", activity.productDetail);
      activity.launch(intent);
    } else if (t.getIsEnoughLevel().equals("0")) {// 风险等级不够

      Intent intent =
          new Intent(activity, RiskAssessmentActivity.class);
      // The assessment screen gets the full risk state and the product id, and no other product
      // fields.
      intent.putExtra("riskState", t);
      intent.putExtra("id", activity.productDetail.getProductId());
      activity.launch(intent);

    }

  }

}
