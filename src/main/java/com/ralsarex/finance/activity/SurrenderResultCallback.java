/*
 * On a non-null surrender result, opens the result screen with a title and message. It sets
 * click_to to MyLcActivity, so the result screen's click returns there. It then posts event 9511.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.SurrenderResultDto;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

class SurrenderResultCallback extends RequestCallback<SurrenderResultDto> {
	final RefundInsuranceProductActivity activity;

	SurrenderResultCallback(RefundInsuranceProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(SurrenderResultDto result) {
		// A null result opens no screen and posts no event.
		if (result != null) {
			Intent i = new Intent(activity, ResultInfoActivity.class);
			i.putExtra("title", "退保");
			i.putExtra("result_info", "退保操作已提交成功，等待保险公司审核；审核通过后，预计三个工作日内到账。");
			i.putExtra("click_to", MyLcActivity.class);
			activity.launch(i);
			EventBus.getDefault().post(new MessageEvent(9511, ""));
		}
	}
}
