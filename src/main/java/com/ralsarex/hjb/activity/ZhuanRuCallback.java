/*
 * BankListLoader for HjbHomeActivity. With cards it opens ZhuanRuActivity for a result with
 * request code 1. With no cards it opens InputBankCardNumActivity with type 0.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.ArrayList;
import java.util.List;

class ZhuanRuCallback extends HjbHomeActivity.BankListLoader {

    @Override
    public void onBankListSelected(List<HjbBankBean> list) {
        Intent intent = new Intent(activity, ZhuanRuActivity.class);
        // list must be an ArrayList at runtime, or this cast throws ClassCastException.
        intent.putExtra("bank_list", (ArrayList<HjbBankBean>) (ArrayList<?>) list);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onAddBankCard() {
        // Unlike ZhuanChuCallback, no sticky event is posted before the card input screen opens.
        Intent intent = new Intent(activity, InputBankCardNumActivity.class);
        intent.putExtra("type", 0);
        activity.launch(intent);
    }

    ZhuanRuCallback(HjbHomeActivity hjbhomeactivity) {
        hjbhomeactivity.super();
        activity = hjbhomeactivity;
    }

    final HjbHomeActivity activity;
}
