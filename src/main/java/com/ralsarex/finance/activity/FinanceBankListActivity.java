/*
 * Lists the user's bank cards, with an add-card row as the list footer, and reloads them when
 * event 9516 arrives. loadBanks asks FinanceApi.getBankInfos with a BankListCallback that receives
 * the result, and banks is the list the BankCardAdapter shows. Tapping the footer's ll_item opens
 * InputBankCardNumActivity with type 2. Tapping a card opens its detail screen with that BankDto.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.BankCardAdapter;
import com.ralsarex.finance.bean.BankDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.InputBankCardNumActivity;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融银行卡管理
 */
public class FinanceBankListActivity extends VehicleActivity implements AdapterView.OnItemClickListener {
	@Bind(R.id.listview_bankitems)
	ListView listview_bankitems;
	BankCardAdapter adapter = null;
	List<BankDto> banks = null;
	private FinanceApi financeApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_activity_bank_list);
		setTitle("银行卡");
		financeApi = new FinanceApi(this);
		banks = new ArrayList<>();
		adapter = new BankCardAdapter(this, R.layout.item_banklist, banks);
		View addView = View.inflate(this, R.layout.item_banklist_add, null);
		((LinearLayout) addView.findViewById(R.id.ll_item)).setOnClickListener(this);
		// Both the footer root and its ll_item use this listener, but onClick acts only on the
		// ll_item id.
		addView.setOnClickListener(this);
		listview_bankitems.addFooterView(addView);
		listview_bankitems.setAdapter(adapter);
		listview_bankitems.setOnItemClickListener(this);

		loadBanks();
	}

	/**
	 * 订阅
	 */
	@Override
	public void onEvent(MessageEvent event){
		super.onEvent(event);
		// Only code 9516 triggers a reload; every event still goes to the superclass first.
		if (event.code == 9516){
			loadBanks();
		}
	}
	private void loadBanks() {
		financeApi.getBankInfos(true,new BankListCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.ll_item:
				Intent intent = new Intent(this, InputBankCardNumActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ItemBankCardDetailActvity.class);
		// position indexes banks directly because the list has no header view; BankDto travels as
		// an intent extra, so it must be Serializable or Parcelable.
		intent.putExtra("BankDto",banks.get(position));
		startActivity(intent);
	}
}
