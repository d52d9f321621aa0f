/*
 * Acts on the result of a bank list load for ChoicenessFragment. A non-empty list opens
 * ZhuanRuActivity with the banks under "bank_list"; otherwise card number entry opens with type 0.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;

import com.ralsarex.hjb.activity.InputBankCardNumActivity;
import com.ralsarex.hjb.activity.ZhuanRuActivity;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.ArrayList;
import java.util.List;

class BankListCallback extends ChoicenessFragment.BankLoader {
    final ChoicenessFragment fragment;

    BankListCallback(ChoicenessFragment fragment) {
        // BankLoader is an inner class of ChoicenessFragment, so its constructor needs the
        // enclosing fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadSuccess(List<HjbBankBean> banks) {
        Intent intent = new Intent(fragment.getActivity(), ZhuanRuActivity.class);
        // The list is cast to ArrayList so it can be carried as an intent extra.
        intent.putExtra("bank_list", (ArrayList) banks);
        fragment.startActivity(intent);
    }

    @Override
    public void onLoadFailed() {
        Intent intent = new Intent(fragment.getActivity(), InputBankCardNumActivity.class);
        intent.putExtra("type", 0);
        // Unlike the success path, this goes through the fragment's launch method.
        fragment.launch(intent);
    }
}
