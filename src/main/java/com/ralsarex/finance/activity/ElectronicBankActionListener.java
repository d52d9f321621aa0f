/*
 * BankListLoader used by MyElectronicBankActivity. When BankListResponseListener finds no banks,
 * onStart opens the bank-list screen with type 1. When banks come back, onBankListLoaded opens
 * ZhuanChuActivity with the available balance and the bank list.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.hjb.activity.ZhuanChuActivity;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.ArrayList;
import java.util.List;

class ElectronicBankActionListener extends MyElectronicBankActivity.BankListLoader {

    final MyElectronicBankActivity activity;

    ElectronicBankActionListener(MyElectronicBankActivity activity) {
        // The qualified super call is needed because BankListLoader is an inner class, so each
        // loader must be bound to an enclosing activity instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Intent intent = new Intent(this.activity, FinanceBankListActivity.class);
        intent.putExtra("type", 1);
        this.activity.launch(intent);
    }

    @Override
    public void onBankListLoaded(List<HjbBankBean> bankList) {
        Intent intent = new Intent(this.activity, ZhuanChuActivity.class);
        intent.putExtra("totalMoney", Double.valueOf(this.activity.accountInfo.getEAcctAvailableBal()));
        intent.putExtra("bank_list", (ArrayList<HjbBankBean>) bankList);
        this.activity.startActivity(intent);
    }
}
