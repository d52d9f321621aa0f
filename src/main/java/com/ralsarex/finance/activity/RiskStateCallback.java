/*
 * Stores the account's risk assessment state on RiskAssessResultActivity and shows in tv_type the
 * name riskTypeName returns for its risk level.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.AccountRiskAssessState;

class RiskStateCallback extends com.github.jalriro.net.http.RequestCallback<AccountRiskAssessState>
{

    RiskStateCallback(RiskAssessResultActivity riskassessresultactivity)
    {
        super();
        activity = riskassessresultactivity;
    }

    @Override
    public void onSuccess(AccountRiskAssessState accountriskassessstate)
    {
        activity.riskState = accountriskassessstate;
        activity.tv_type.setText(activity.riskTypeName(activity.riskState.getRiskLevel()));
    }

    final RiskAssessResultActivity activity;
}
