/*
 * After a successful underwriting request, opens FinanceInsurancePayActivity with the product
 * detail, the underwriting input and the underwriting reply as extras, then sets RESULT_OK on
 * FinanceConfirmInfoActivity and finishes it.
 */
package com.ralsarex.finance.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralsarex.finance.bean.UnderwritingResultDto;

class UnderwritingResultCallback extends com.github.jalriro.net.http.RequestCallback<UnderwritingResultDto>
{

    UnderwritingResultCallback(FinanceConfirmInfoActivity financeconfirminfoactivity)
    {
        super();
        activity = financeconfirminfoactivity;
    }

    @Override
    public void onSuccess(UnderwritingResultDto underwritingresultdto)
    {
        Intent intent = new Intent(activity, FinanceInsurancePayActivity.class);
        intent.putExtra("productDate", activity.productDetail);
        intent.putExtra("InsuranceDate", activity.underwritingInfo);
        intent.putExtra("InsuranceUnderWriteDate", underwritingresultdto);
        activity.launch(intent);
        // The result is set before finish so the screen that started this one receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final FinanceConfirmInfoActivity activity;
}
