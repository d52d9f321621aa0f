/*
 * Acts on a risk assessment state for the product in FinanceFragment.userId. Level "1" requests
 * product detail into RiskAssessEnoughCallback, level "0" opens RiskAssessmentActivity with the
 * state and id, and other values do nothing.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.RiskAssessmentActivity;
import com.ralsarex.finance.bean.AccountRiskAssessState;

class RiskAssessCallback extends RequestCallback<AccountRiskAssessState> {
    final FinanceFragment fragment;

    RiskAssessCallback(FinanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AccountRiskAssessState state) {
        // Only the level flag is checked here, whereas GushouBuyRiskCallback first checks the face
        // sign and overdue flags.
        if (state.getIsEnoughLevel().equals("1")) {
            fragment.presenter.getProductDetail(fragment.userId, new RiskAssessEnoughCallback(this));
        } else if (state.getIsEnoughLevel().equals("0")) {
            Intent intent = new Intent(fragment.getActivity(), RiskAssessmentActivity.class);
            intent.putExtra("riskState", state);
            intent.putExtra("id", fragment.userId);
            fragment.getActivity().startActivity(intent);
        }
    }
}
