/*
 * Replaces the activity's bankList with the returned cards. It then refreshes the adapter, ends
 * the pull-to-refresh state and updates the empty view.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.bean.HjbBankBean;

import java.util.List;

class HjbBankListResponseHandler extends ResponseListener<List<HjbBankBean>> {
	
	final HjbBankListActivity activity;
	
	HjbBankListResponseHandler(HjbBankListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponseFinished(Request<List<HjbBankBean>> request,
			HttpResponse<List<HjbBankBean>> response) {
		// The list is cleared before the null check, so a missing response or body leaves an empty
		// list and shows the empty state.
		activity.bankList.clear();
		if (response != null && response.getBody() != null) {
			activity.bankList.addAll(response.getBody());
		}

		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		activity.updateEmptyView();
	}

	
}
