/*
 * Applies the held-product detail reply to MyHoldProductDetailActivity. It stores the detail and
 * shows the activity prompt text only when the detail's activity flag is set, hiding that view
 * otherwise. Then bindDetail fills in the rest. A null reply changes nothing, so any earlier
 * detail and prompt state stay in place.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.AccountHoldProductsDetailInfo;

class HoldProductDetailCallback extends RequestCallback<AccountHoldProductsDetailInfo> {

    final MyHoldProductDetailActivity activity;

    HoldProductDetailCallback(MyHoldProductDetailActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onSuccess(AccountHoldProductsDetailInfo detail) {
        if (detail != null) {
            this.activity.detailInfo = detail;
            if (this.activity.detailInfo.isActivityFlag()) {
                this.activity.tv_activity_prompt.setVisibility(View.VISIBLE);
                this.activity.tv_activity_prompt.setText(detail.getActivityPrompt());
            } else {
                this.activity.tv_activity_prompt.setVisibility(View.GONE);
            }

            this.activity.bindDetail(this.activity.detailInfo);
        }
    }
}
