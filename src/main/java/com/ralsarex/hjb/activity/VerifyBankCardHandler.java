/*
 * Callback for the bank card verification call from BindCardVerifyPhoneNumActivity. onSuccess
 * reads the response's result code. onFailure is not overridden, so failures get FgViewCallback's
 * own handling.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.VerifyBankCardDto;

class VerifyBankCardHandler extends FgViewCallback<VerifyBankCardDto> {

    @Override
    public void onSuccess(HttpResponse<VerifyBankCardDto> httpresponse, VerifyBankCardDto verifybankcarddto) {
        int i = httpresponse.getResultCode();
        if (i == 200) {
        }
    }

    VerifyBankCardHandler(BindCardVerifyPhoneNumActivity bindcardverifyphonenumactivity) {
        super();
        activity = bindcardverifyphonenumactivity;
    }

    final BindCardVerifyPhoneNumActivity activity;
}
