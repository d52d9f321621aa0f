/*
 * Fills the bank card list once the card request returns: the JSON array text is parsed into the
 * activity's cards, wrapped in an adapter and bound to the list view. Item clicks are wired only
 * after this, so rows cannot be picked before the data arrives.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.adapter.SupportBankAdapter;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.hjb.R;

class BankCardListCallback extends RequestCallback<String> {
	final FinanceBankCardListActivity activity;

	BankCardListCallback(FinanceBankCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.cards = JSON.parseArray(response, SupportBankListDto.class);
		activity.adapter = new SupportBankAdapter(activity, R.layout.bank_card_list_item, activity.cards);
		activity.lv_card.setAdapter(activity.adapter);
		// The selection listener gets this callback, not the activity, and reaches the activity
		// through the activity field.
		activity.lv_card.setOnItemClickListener(new BankSelectListener(this));
	}
}
