/*
 * Click handler for the card-delete dialog. It dismisses the dialog, then sends a request for its
 * card through HjbDateInterface.fetchBankByCard, with a handler that removes the card from the
 * list.
 */
package com.ralsarex.hjb.activity;

import android.content.DialogInterface;

import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbBankBean;

class HjbBankDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final HjbBankListActivity activity;
	
	final HjbBankBean bankBean;
	
	HjbBankDeleteConfirmListener(HjbBankListActivity activity, HjbBankBean bankBean) {
		this.activity = activity;
		this.bankBean = bankBean;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// The request and the handler both keep this listener as their owner and read activity and
		// bankBean through it.
		HjbBankDeleteRequest request = new HjbBankDeleteRequest(this, activity);
		HjbBankDeleteResponseHandler requestHandler = new HjbBankDeleteResponseHandler(this);
		HjbDateInterface.getInstance().fetchBankByCard(request, requestHandler);
	}
}
