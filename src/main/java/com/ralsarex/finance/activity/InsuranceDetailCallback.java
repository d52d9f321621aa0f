/*
 * Stores a loaded insurance product detail on InsuranceDetailActivity and renders it.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;

class InsuranceDetailCallback extends RequestCallback<InsuranceProductDetailDto> {

  final InsuranceDetailActivity activity;

  InsuranceDetailCallback(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(InsuranceProductDetailDto t) {
    // A null body leaves the earlier product and the screen as they were.
    if (t != null) {
      activity.product = t;
      activity.showDetail(t);
    }
  }
}
