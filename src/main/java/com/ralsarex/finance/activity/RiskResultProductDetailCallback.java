/*
 * When the product detail arrives, opens GushouTicketPayActivity with the rate, name, start price,
 * product id and the whole detail, then closes the risk result screen.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.finance.bean.ProductDetailDto;

class RiskResultProductDetailCallback extends com.github.jalriro.net.http.RequestCallback<ProductDetailDto>
{

    RiskResultProductDetailCallback(RiskAssessResultActivity riskassessresultactivity)
    {
        super();
        activity = riskassessresultactivity;
    }

    @Override
    public void onSuccess(ProductDetailDto productdetaildto)
    {
        Intent intent = new Intent(activity, GushouTicketPayActivity.class);
        intent.putExtra("expectRate", productdetaildto.getExpectIncomeRate());
        intent.putExtra("name", productdetaildto.getProductName());
        // The product id comes from the activity, not from the reply.
        intent.putExtra("", activity.productId);
        intent.putExtra("startprice", productdetaildto.getStartPrice());
        // Passing the whole object as an extra needs ProductDetailDto to be Serializable or
        // Parcelable.
        intent.putExtra("data", productdetaildto);
        activity.startActivity(intent);
        activity.finish();
    }

    final RiskAssessResultActivity activity;
}
