/*
 * Shows the banks supported for one channel. The channel id comes from the InsuranceChannelID
 * extra and goes to FinanceApi.getJlSupportBankList along with a BankCardListCallback that
 * receives the result. When the request is sent, adapter is still null and cards is empty.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.SupportBankAdapter;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description  银行卡列表页面
 */
public class FinanceBankCardListActivity extends VehicleActivity{
    SupportBankAdapter adapter;
    @Bind(R.id.lv_card)
    ListView lv_card;
    List<SupportBankListDto> cards =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_card_list);
        Intent intent = getIntent();
        String channelID = intent.getStringExtra("InsuranceChannelID");
        FinanceApi api = new FinanceApi(this);
        api.getJlSupportBankList(channelID,new BankCardListCallback(this));
    }
}
