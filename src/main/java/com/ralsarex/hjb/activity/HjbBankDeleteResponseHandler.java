/*
 * When the delete response finishes, removes the owner's card from the activity's bankList and
 * refreshes the adapter. It then updates the empty view and shows a delete-success toast.
 */
package com.ralsarex.hjb.activity;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;

class HjbBankDeleteResponseHandler extends ResponseListener<String> {
	
	final HjbBankDeleteConfirmListener owner;
	
	HjbBankDeleteResponseHandler(HjbBankDeleteConfirmListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponseFinished(Request<String> request,
			HttpResponse<String> response) {
		//在ListView中移除元素。
		owner.activity.bankList.remove(owner.bankBean);
		//刷新ListView。
		owner.activity.adapter.notifyDataSetChanged();
		// This runs after the removal, so deleting the last card switches the screen to its empty
		// state.
		owner.activity.updateEmptyView();
		Toast.makeText(owner.activity, R.string.hjb_delete_success, Toast.LENGTH_SHORT).show();
	}

	
}
