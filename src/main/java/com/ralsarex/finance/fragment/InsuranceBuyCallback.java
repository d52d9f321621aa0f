/*
 * Opens FinanceEnterInfoActivity with insurance product detail, after a logged-in user triggers
 * the insurance action on a product list row.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.FinanceEnterInfoActivity;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;

class InsuranceBuyCallback extends RequestCallback<InsuranceProductDetailDto> {
    final ProductItemActionHandler parent;

    InsuranceBuyCallback(ProductItemActionHandler parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(InsuranceProductDetailDto insuranceProductDetailDto) {
        Intent intent = new Intent(parent.listCallback.fragment.getActivity(), FinanceEnterInfoActivity.class);
        // The detail travels under the key "date", and the receiving screen has to read that same
        // key.
        intent.putExtra("date", insuranceProductDetailDto);
        parent.listCallback.fragment.getActivity().startActivity(intent);
    }
}
