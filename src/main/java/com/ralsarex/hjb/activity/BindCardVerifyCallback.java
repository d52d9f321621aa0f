/*
 * Handles the bank-card verification reply for BindCardActivity by moving on to the phone-number
 * verification screen.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.VerifyBankCardDto;

class BindCardVerifyCallback extends FgViewCallback<VerifyBankCardDto> {
    final BindCardActivity activity;

    BindCardVerifyCallback(BindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HttpResponse<VerifyBankCardDto> httpResponse, VerifyBankCardDto verifyBankCardDto) {
        // Only code 200 continues, and any other code does nothing here. The next screen gets the
        // card, phone number and bind type kept on BindCardActivity, plus the result string from
        // the reply.
        if (httpResponse.getCode() == 200) {
            String result = verifyBankCardDto.getResult();
            Intent intent = new Intent(activity, BindCardVerifyPhoneNumActivity.class);
            intent.putExtra("bank_card_info", activity.bankCard);
            intent.putExtra("phone", activity.phoneNum);
            intent.putExtra("result", result);
            intent.putExtra("TYPE", activity.bindType);
            activity.launch(intent);
        }
    }
}
