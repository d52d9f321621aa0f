/*
 * Opens GushouTicketPayActivity after RiskAssessCallback found the level enough and product detail
 * arrived. It fills the same extras as the other pay callbacks.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.GushouTicketPayActivity;
import com.ralsarex.finance.bean.ProductDetailDto;

class RiskAssessEnoughCallback extends RequestCallback<ProductDetailDto> {
    final RiskAssessCallback parent;

    RiskAssessEnoughCallback(RiskAssessCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(ProductDetailDto productDetailDto) {
        Intent intent = new Intent(parent.fragment.getActivity(), GushouTicketPayActivity.class);
        intent.putExtra("expectRate", productDetailDto.getExpectIncomeRate());
        intent.putExtra("name", productDetailDto.getProductName());
        // The id is read from fragment.userId when this reply arrives, not captured when the
        // request began.
        intent.putExtra("id", parent.fragment.userId);
        intent.putExtra("startprice", productDetailDto.getStartPrice());
        intent.putExtra("increAmout", productDetailDto.getIncreAmount());
        intent.putExtra("productType", productDetailDto.getProductType());
        intent.putExtra("deadline", productDetailDto.getDeadline());
        intent.putExtra("data", productDetailDto);
        parent.fragment.getActivity().startActivity(intent);
    }
}
