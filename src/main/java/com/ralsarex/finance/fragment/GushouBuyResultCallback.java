/*
 * Opens GushouTicketPayActivity once product detail arrives for a purchase that passed the checks
 * in GushouBuyRiskCallback. It packs the detail fields and the whole detail object into the
 * intent.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.GushouTicketPayActivity;
import com.ralsarex.finance.bean.ProductDetailDto;

class GushouBuyResultCallback extends RequestCallback<ProductDetailDto> {
    final GushouBuyRiskCallback parent;

    GushouBuyResultCallback(GushouBuyRiskCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(ProductDetailDto productDetailDto) {
        // The host activity is reached through the risk callback, then the item action handler,
        // then the list callback, then FinanceFragment.
        Intent intent = new Intent(parent.parent.listCallback.fragment.getActivity(), GushouTicketPayActivity.class);
        intent.putExtra("expectRate", productDetailDto.getExpectIncomeRate());
        intent.putExtra("name", productDetailDto.getProductName());
        // The id comes from the risk callback's captured product id rather than from the detail
        // object.
        intent.putExtra("id", parent.productId);
        intent.putExtra("startprice", productDetailDto.getStartPrice());
        intent.putExtra("increAmout", productDetailDto.getIncreAmount());
        intent.putExtra("productType", productDetailDto.getProductType());
        intent.putExtra("deadline", productDetailDto.getDeadline());
        intent.putExtra("data", productDetailDto);
        parent.parent.listCallback.fragment.getActivity().startActivity(intent);
    }
}
