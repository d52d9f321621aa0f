/*
 * Decides what follows a risk assessment state check for a buy action. When the face sign, overdue
 * and level flags are all "1", it requests product detail and hands it to GushouBuyResultCallback.
 * A "0" at the first flag that is not "1" opens RiskAssessmentActivity with the state and product
 * id.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.activity.RiskAssessmentActivity;
import com.ralsarex.finance.bean.AccountRiskAssessState;

class GushouBuyRiskCallback extends RequestCallback<AccountRiskAssessState> {
    final ProductItemActionHandler parent;
    final String productId;

    GushouBuyRiskCallback(ProductItemActionHandler parent, String productId) {
        super();
        this.parent = parent;
        this.productId = productId;
    }

    @Override
    public void onSuccess(AccountRiskAssessState riskState) {
        // The flags are compared as strings and checked in order, so any value other than "1" or
        // "0" at a level does nothing. Example: face sign "1", overdue "1", level "0" opens
        // assessment; face sign "1", overdue "2" does nothing.
        if (riskState.getIsFaceSign().equals("1")) {
            if (riskState.getIsOverdue().equals("1")) {
                if (riskState.getIsEnoughLevel().equals("1")) {
                    // The productId captured at construction is passed on, not the fragment's
                    // userId.
                    parent.listCallback.fragment.presenter.getProductDetail(productId, new GushouBuyResultCallback(this));
                } else if (riskState.getIsEnoughLevel().equals("0")) {
                    Intent intent = new Intent(parent.listCallback.fragment.getActivity(), RiskAssessmentActivity.class);
                    intent.putExtra("riskState", riskState);
                    intent.putExtra("id", productId);
                    parent.listCallback.fragment.getActivity().startActivity(intent);
                }
            } else if (riskState.getIsOverdue().equals("0")) {
                Intent intent = new Intent(parent.listCallback.fragment.getActivity(), RiskAssessmentActivity.class);
                intent.putExtra("riskState", riskState);
                intent.putExtra("id", productId);
                parent.listCallback.fragment.getActivity().startActivity(intent);
            }
        } else if (riskState.getIsFaceSign().equals("0")) {
            Intent intent = new Intent(parent.listCallback.fragment.getActivity(), RiskAssessmentActivity.class);
            intent.putExtra("riskState", riskState);
            intent.putExtra("id", productId);
            parent.listCallback.fragment.getActivity().startActivity(intent);
        }
    }
}
