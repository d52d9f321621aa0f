/*
 * Handles the outcome-detail query for one account-stream entry. A non-null body is tagged with
 * type "2" and passed as the "item" extra to the detail screen. A missing response or body shows a
 * query-failed toast.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.ThirdOutputDetailDto;

class HjbAccountStreamOutcomeDetailHandler extends ResponseListener<ThirdOutputDetailDto> {

	final HjbAccountStreamActivity activity;


	HjbAccountStreamOutcomeDetailHandler(HjbAccountStreamActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponseFinished(Request<ThirdOutputDetailDto> request, HttpResponse<ThirdOutputDetailDto> response) {
		ThirdOutputDetailDto detail = response != null ? response.getBody() : null;
		if (response != null && detail !=null) {
			Intent intent = new Intent(activity, HjbAccountStreamDetailActivity.class);
			// This is the counterpart of the income handler's "1"; both handlers open the same
			// detail screen with the same extra key.
			detail.setType("2");
			intent.putExtra("item", detail);
			activity.launch(intent);
		} else {
			Toast.makeText(activity, R.string.query_fail, Toast.LENGTH_SHORT).show();
		}
	}
}
