/*
 * BankListLoader for HjbHomeActivity. It opens ZhuanChuActivity when cards exist and otherwise
 * sends the user to enter a card number. Both paths read activity.interestRate, so it must be
 * non-null before either is called.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class ZhuanChuCallback extends HjbHomeActivity.BankListLoader {

    @Override
    public void onBankListSelected(List<HjbBankBean> list) {
        Intent intent = new Intent(activity, ZhuanChuActivity.class);
        // The available money goes in as a Double under "totalMoney". The result returns to the
        // activity with request code 0.
        intent.putExtra("totalMoney", Double.valueOf(activity.interestRate.getAvailableMoney().doubleValue()));
        // The double cast only changes the static type, so at runtime list must already be an
        // ArrayList.
        intent.putExtra("bank_list", (ArrayList<HjbBankBean>) (ArrayList<?>) list);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onAddBankCard() {
        // Posted sticky with code 501, so a subscriber that registers after this call still
        // receives the available money as text. The card input screen is opened with type 1.
        EventBus.getDefault().postSticky(new MessageEvent(501, String.valueOf(activity.interestRate.getAvailableMoney())));
        Intent intent = new Intent(activity, InputBankCardNumActivity.class);
        intent.putExtra("type", 1);
        activity.launch(intent);
    }

    ZhuanChuCallback(HjbHomeActivity hjbhomeactivity) {
        // hjbhomeactivity.super() binds the inner BankListLoader superclass to this activity
        // instance.
        hjbhomeactivity.super();
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
