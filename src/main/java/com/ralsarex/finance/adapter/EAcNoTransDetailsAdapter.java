/*
 * Binds each account transaction to a row showing its remark, its date and time joined by a space,
 * and a signed, coloured amount.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.EAcNoTransDetailsDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;

import java.util.List;

public class EAcNoTransDetailsAdapter extends
		BaseListAdapter<EAcNoTransDetailsDto> {

	Context context;

	public EAcNoTransDetailsAdapter(Context context, int layoutId,
			List<EAcNoTransDetailsDto> items) {
		super(context, layoutId, items);
		this.context = context;
	}

	@Override
	protected void bindView(ViewHolder holder, int position) {
		EAcNoTransDetailsDto item = data.get(position);

		TextView tv_type = holder.getView(R.id.tv_type);
		TextView tv_date = holder.getView(R.id.tv_date);
		TextView tv_amount = holder.getView(R.id.tv_amount);
		ImageView iv_right_arrow = holder.getView(R.id.iv_right_arrow);
		// INVISIBLE keeps the arrow's space, so the row keeps the same layout as other rows while
		// the arrow is hidden.
		iv_right_arrow.setVisibility(View.INVISIBLE);
		String amount = item.getTranAmount();
		// A null or empty amount leaves the amount view as a reused row had it. Otherwise
		// Double.valueOf parses the amount and throws NumberFormatException on non-numeric text.
		if (amount != null && !amount.isEmpty()) {
			// DCFlag "1" gives green with a plus sign, so "12.5" becomes "+" followed by
			// formatMoney(12.5). Any other flag, null included, gives red with a minus sign.
			if ("1".equals(item.getDCFlag())) {
				tv_amount.setTextColor(context.getResources().getColor(
						R.color.hjb_shallow_green1));

				tv_amount.setText("+"
						+ MoneyFormatter.formatMoney(Double.valueOf(amount)));
			} else {
				tv_amount.setTextColor(context.getResources().getColor(
						R.color.hjb_shallow_red1));

				tv_amount.setText("-"
						+ MoneyFormatter.formatMoney(Double.valueOf(amount)));
			}

		}
		tv_type.setText(item.getRemark());
		tv_date.setText(item.getTranDate() + " " + item.getTranTime());
	}
}
