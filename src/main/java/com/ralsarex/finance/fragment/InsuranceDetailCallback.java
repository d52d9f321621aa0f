/*
 * Opens FinanceEnterInfoActivity with insurance product detail fetched for FinanceFragment. The
 * whole detail object is passed under the "date" key.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.FinanceEnterInfoActivity;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;

class InsuranceDetailCallback extends RequestCallback<InsuranceProductDetailDto> {
    final FinanceFragment fragment;

    InsuranceDetailCallback(FinanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(InsuranceProductDetailDto insuranceProductDetailDto) {
        // The activity is taken directly from the fragment rather than through a handler chain.
        Intent intent = new Intent(fragment.getActivity(), FinanceEnterInfoActivity.class);
        intent.putExtra("date", insuranceProductDetailDto);
        fragment.getActivity().startActivity(intent);
    }
}
