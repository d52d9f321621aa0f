/*
 * On a successful detail query, fills the result screen's progress view and sets its progress to
 * 0. The node texts show the amount transferred in and the start and show calculation times with
 * their weekdays. The sub texts show the record time plus fixed labels.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.bean.ThirdInputDetailDto;

/**
 * 到账详情查询回调。
 * 
 */
class ZhuanZhangResultDetailCallback extends FgViewCallback<ThirdInputDetailDto> {
	final ZhuanZhangResultActivity activity;

	ZhuanZhangResultDetailCallback(ZhuanZhangResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResponse<ThirdInputDetailDto> response,
			ThirdInputDetailDto item) {
		// A null item leaves the progress view as it was.
		if (item != null) {
			activity.progressView.setProgress(0);
			// The amount is divided by 100.0 before display; for example, 12345 is shown as 123.45
			// yuan.
			activity.progressView.setNodeText("成功转入"
					+ item.getAmount() / 100.0 + "元",
					item.getStartCalculationTime() + " "
							+ item.getStartCalculationWeekDay(),
					item.getShowCalculationTime() + " "
							+ item.getShowCalculationWeekDay());
			activity.progressView.setNodeSubTxt(item.getDatetime() + " "
					+ item.getWeekDay(), "开始计算收益", "收益到账");
		}
	}
}
