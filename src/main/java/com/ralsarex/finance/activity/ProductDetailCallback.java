/*
 * Stores a loaded product detail on GushouDetailActivity and shows it. EnoughLevelCallback and
 * RiskCheckCallback later read the same productDetail.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.ProductDetailDto;

class ProductDetailCallback extends RequestCallback<ProductDetailDto> {

  final GushouDetailActivity activity;

  ProductDetailCallback(GushouDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ProductDetailDto t) {

    // A null body is ignored, so productDetail keeps its earlier value.
    if (t != null) {
      activity.productDetail = t;
      activity.showDetail(t);
    }

  }
}
