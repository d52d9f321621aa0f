/*
 * Receives the card lookup result for InputBankCardNumActivity and either moves on to
 * BindCardActivity or shows a fixed toast.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.util.ToastUtil;

class BankCardNumResponseHandler extends FgViewCallback<HjbBankBean> {

    @Override
    public void onSuccess(HttpResponse<HjbBankBean> httpresponse, HjbBankBean hjbbankbean) {
        // Only card type "1" is accepted
        if (hjbbankbean != null && "1".equals(hjbbankbean.getCardType())) {
            Intent intent = new Intent(activity, BindCardActivity.class);
            // The looked-up bean goes under "bank_card_info", and the calling activity's type is
            // passed through unchanged under "type".
            intent.putExtra("bank_card_info", hjbbankbean);
            intent.putExtra("type", activity.type);
            activity.launch(intent);
        } else {
            // Reached for a null bean as well as for any other card type, and the screen stays
            // where it is.
            ToastUtil.showToast(activity, "\u8BF7\u8F93\u5165\u501F\u8BB0\u5361\u5361\u53F7");
        }
    }

    BankCardNumResponseHandler(InputBankCardNumActivity inputbankcardnumactivity) {
        super();
        activity = inputbankcardnumactivity;
    }

    final InputBankCardNumActivity activity;
}
