package com.ralsarex.finance.activity;

import android.content.Intent;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.bean.SurrenderResultDto;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.c;

class SurrenderResultCallback extends o<SurrenderResultDto> {
	final RefundInsuranceProductActivity activity;

	SurrenderResultCallback(RefundInsuranceProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(SurrenderResultDto result) {
		if (result != null) {
			Intent i = new Intent(activity, ResultInfoActivity.class);
			i.putExtra("title", "退保");
			i.putExtra("result_info", "退保操作已提交成功，等待保险公司审核；审核通过后，预计三个工作日内到账。");
			i.putExtra("click_to", MyLcActivity.class);
			activity.launch(i);
			c.a().e(new MessageEvent(9511, ""));
		}
	}
}
