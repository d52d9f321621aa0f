package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.finance.bean.RiskLevelAssessResult;

class RiskAssessResultCallback
        extends com.github.jalriro.net.ext.o<RiskLevelAssessResult> {

    RiskAssessResultCallback(RiskAnswerItemClickListener activity) {
        this.activity = activity;
    }

    final RiskAnswerItemClickListener activity;

    @Override
    public final void a(RiskLevelAssessResult result) {
        Intent intent = new Intent(activity.activity, RiskAssessResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("", activity.activity.productId);
        activity.activity.launch(intent);
        activity.activity.finish();
    }
}
