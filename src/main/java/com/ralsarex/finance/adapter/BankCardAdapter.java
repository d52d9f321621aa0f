/*
 * Binds each BankDto to a bank-card row: bank name, masked card number, default mark, card-type
 * label, and logo and background images loaded through the shared ImageLoader.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.BankDto;
import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.widget.RoundImageView;

import java.util.List;

/**
 * 银行卡列表适配器
 *
 */

public class BankCardAdapter extends BaseListAdapter<BankDto> {

	public BankCardAdapter(Context context, int layoutId,
			List<BankDto> items) {
		super(context, layoutId, items);
	}

	@Override
	protected void bindView(ViewHolder holder, int position) {

		// data is the list held by BaseListAdapter, so position must lie within it.
		BankDto item = data.get(position);

		RoundImageView icon = holder.getView(R.id.ivm_bank);
		TextView bankname = holder.getView(R.id.tv_bank);
		TextView cardType = holder.getView(R.id.tv_desc);
		TextView cardnum = holder.getView(R.id.tv_cardnum);
		TextView bankDefault = holder.getView(R.id.tv_bank_defult);
		ImageView ivbackbg = holder.getView(R.id.iv_backbg);

		bankname.setText(item.getBankName());
		// The full card number is never shown; CommonUtils.formatGroupedMasked, called with 2 as
		// its second argument, produces the displayed text.
		cardnum.setText(CommonUtils.formatGroupedMasked(item.getBankCardNo(),2));

		// "Y" marks the default card (other flags clear the mark of a reused row), "1" debit and
		// "2" credit; other card types leave the view as it was. Neither flag may be null.
		if (item.getDefaultFlag().equals("Y")) {
			bankDefault.setText("默认卡");
		} else {
			bankDefault.setText("");
		}
		if (item.getCardType().equals("1")) {
			cardType.setText("借记卡");
		} else if (item.getCardType().equals("2")) {
			cardType.setText("信用卡");
		}
		// 绑定信息
		ImageLoader.getInstance().displayImage(item.getLogoImg(),
				icon);
		// The background uses displayWithPlaceholder with a placeholder of 0, unlike the logo,
		// which goes through plain displayImage.
		ImageLoader.getInstance().displayWithPlaceholder(item.getBackImg(),
				ivbackbg, 0);

	}

}
