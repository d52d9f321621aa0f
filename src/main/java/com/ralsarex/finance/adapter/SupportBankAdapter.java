/*
 * Binds each supported bank to a row with its logo, name, single-transaction limit and daily
 * limit, and marks the row whose position equals the app-wide selected index.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.config.AppConfig;
import com.ralsarex.hjb.pub.util.ImageLoader;

import java.util.List;

public class SupportBankAdapter extends BaseListAdapter<SupportBankListDto> {

	public SupportBankAdapter(Context context, int layoutId,
			List<SupportBankListDto> items) {
		super(context, layoutId, items);
	}

	@Override
	protected void bindView(ViewHolder helper, int position) {
		SupportBankListDto supportBank = data.get(position);

		ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);
		ImageLoader.getInstance().displayImage(supportBank.getLogoImg(),
				iv_bank_logo);
		helper.setText(R.id.tv_bank_name, supportBank.getBankName());
		StringBuilder sb = new StringBuilder();
		// Both limits are parsed with Long.valueOf, so a null, empty or decimal string throws
		// NumberFormatException.
		sb.append("单笔限")
				.append(MoneyFormatter.formatMoney(Long
						.valueOf(supportBank.getLimitAmount()))).append(
						",单日限额")
				.append(MoneyFormatter
						.formatMoney(Long.valueOf(supportBank.getDayAmount())));
		helper.setText(R.id.tv_limited_money, sb.toString());

		// 为当前选中的银行添加标志
		ImageView iv_choose = helper.getView(R.id.iv_choose);
		// The selection lives in the static AppConfig.selectedDistanceIndex, so the list must be
		// refreshed after it changes for the mark to move.
		if (AppConfig.selectedDistanceIndex == position) {
			iv_choose.setVisibility(View.VISIBLE);
		} else {
			iv_choose.setVisibility(View.GONE);
		}

	}

}
