/*
 * Opens GushouTicketPayActivity from product detail requested by FinanceFragment. It copies the
 * rate, name, start price, increment, type, deadline and the full detail object into extras.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.GushouTicketPayActivity;
import com.ralsarex.finance.bean.ProductDetailDto;

class GushouDetailCallback extends RequestCallback<ProductDetailDto> {
    final FinanceFragment fragment;

    GushouDetailCallback(FinanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ProductDetailDto productDetailDto) {
        Intent intent = new Intent(fragment.getActivity(), GushouTicketPayActivity.class);
        intent.putExtra("expectRate", productDetailDto.getExpectIncomeRate());
        intent.putExtra("name", productDetailDto.getProductName());
        // The id extra is read from fragment.userId when the reply arrives.
        // ProductItemActionHandler sets userId to the acted-on product's id.
        intent.putExtra("id", fragment.userId);
        intent.putExtra("startprice", productDetailDto.getStartPrice());
        intent.putExtra("increAmout", productDetailDto.getIncreAmount());
        intent.putExtra("productType", productDetailDto.getProductType());
        intent.putExtra("deadline", productDetailDto.getDeadline());
        intent.putExtra("data", productDetailDto);
        fragment.getActivity().startActivity(intent);
    }
}
