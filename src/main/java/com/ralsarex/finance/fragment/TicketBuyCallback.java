/*
 * Opens GushouTicketPayActivity when product detail arrives for the ticket buy action chosen in
 * ProductItemActionHandler. It carries the product's rate, name, start price, increment, type,
 * deadline and the detail object itself.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.GushouTicketPayActivity;
import com.ralsarex.finance.bean.ProductDetailDto;

class TicketBuyCallback extends RequestCallback<ProductDetailDto> {
    final ProductItemActionHandler parent;
    /**
     * Captured when the request was made, so the id extra names the tapped product even if
     * fragment.userId changes before the reply.
     */
    final String productId;

    TicketBuyCallback(ProductItemActionHandler parent, String productId) {
        super();
        this.parent = parent;
        this.productId = productId;
    }

    @Override
    public void onSuccess(ProductDetailDto productDetailDto) {
        // The host activity is reached through the handler's list callback and its
        // FinanceFragment.
        Intent intent = new Intent(parent.listCallback.fragment.getActivity(), GushouTicketPayActivity.class);
        intent.putExtra("expectRate", productDetailDto.getExpectIncomeRate());
        intent.putExtra("name", productDetailDto.getProductName());
        intent.putExtra("id", productId);
        intent.putExtra("startprice", productDetailDto.getStartPrice());
        intent.putExtra("increAmout", productDetailDto.getIncreAmount());
        intent.putExtra("productType", productDetailDto.getProductType());
        intent.putExtra("deadline", productDetailDto.getDeadline());
        intent.putExtra("data", productDetailDto);
        parent.listCallback.fragment.getActivity().startActivity(intent);
    }
}
