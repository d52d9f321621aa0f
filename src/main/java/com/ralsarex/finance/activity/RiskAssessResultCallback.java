/*
 * On a successful risk assessment, opens RiskAssessResultActivity with the result and the quiz's
 * productId, then finishes the quiz. It reaches the quiz activity through the activity field of
 * the stored answer listener.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.finance.bean.RiskLevelAssessResult;

class RiskAssessResultCallback
        extends com.github.jalriro.net.http.RequestCallback<RiskLevelAssessResult> {

    RiskAssessResultCallback(RiskAnswerItemClickListener activity) {
        this.activity = activity;
    }

    final RiskAnswerItemClickListener activity;

    @Override
    public final void onSuccess(RiskLevelAssessResult result) {
        Intent intent = new Intent(activity.activity, RiskAssessResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("id", activity.activity.productId);
        activity.activity.launch(intent);
        activity.activity.finish();
    }
}
