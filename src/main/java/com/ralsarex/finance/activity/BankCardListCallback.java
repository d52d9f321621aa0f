package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.github.jalriro.tools.fastjson.a_2;
import com.ralsarex.finance.adapter.SupportBankAdapter;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.hjb.R;

class BankCardListCallback extends o<String> {
	final FinanceBankCardListActivity activity;

	BankCardListCallback(FinanceBankCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		activity.cards = a_2.b(response, SupportBankListDto.class);
		activity.adapter = new SupportBankAdapter(activity, R.layout.bank_card_list_item, activity.cards);
		activity.lv_card.setAdapter(activity.adapter);
		activity.lv_card.setOnItemClickListener(new BankSelectListener(this));
	}
}
