/*
 * Handles the reply to an applicant-info request for FinanceEnterInfoActivity: a non-null reply
 * replaces the activity's holder.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.bean.ApplyUserInfoDto;

class ApplyUserInfoCallback extends com.github.jalriro.net.http.RequestCallback<ApplyUserInfoDto>
{

    ApplyUserInfoCallback(FinanceEnterInfoActivity financeenterinfoactivity)
    {
        super();
        activity = financeenterinfoactivity;
    }

    @Override
    public void onSuccess(ApplyUserInfoDto applyuserinfodto)
    {
        if (applyuserinfodto != null)
            activity.holder = applyuserinfodto.getHolderInfo();
        // Runs even when the reply is null, so the product is then shown with whatever holder the
        // activity already had.
        activity.showProduct(activity.product);
    }

    final FinanceEnterInfoActivity activity;
}
