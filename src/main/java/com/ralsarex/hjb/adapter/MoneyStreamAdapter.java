/*
 * Binds wallet flow rows into the moneystream layout, picking the label, sign and color from the
 * row's type code and formatting the amount with MoneyFormatter.
 */
package com.ralsarex.hjb.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbIoHistoryDto;

/**
 * Wallet statement rows: kind ("1" in, "2" out, "3" consumption, "5" earnings), time and amount (fen). Money
 * coming in is green with "+", money going out red with "-".
 */
public class MoneyStreamAdapter extends BaseListAdapter<HjbIoHistoryDto> {

    public MoneyStreamAdapter(Context context) {
        super(context, R.layout.hjb_item_moneystream, null);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        HjbIoHistoryDto item = data.get(position);
        String type = item.getType();
        // Only "1", "2" and "5" have their own labels; any other code, including "3" and null, is
        // shown as consumption.
        int label = "1".equals(type) ? R.string.hjb_income
                : "2".equals(type) ? R.string.hjb_outcome : "5".equals(type) ? R.string.hjb_earning : R.string.hjb_consume;
        holder.setText(R.id.tv_type, context.getString(label));
        holder.setText(R.id.tv_date, item.getDatetime());
        TextView amountView = holder.getView(R.id.tv_amount);
        // A missing amount leaves the amount text empty and does not set a color.
        if (item.getAmount() == null) {
            amountView.setText("");
        } else if ("1".equals(type) || "5".equals(type)) {
            amountView.setTextColor(context.getResources().getColor(R.color.hjb_shallow_green1));
            amountView.setText("+" + MoneyFormatter.formatMoney(item.getAmount().doubleValue()));
        } else {
            amountView.setTextColor(context.getResources().getColor(R.color.hjb_shallow_red1));
            amountView.setText("-" + MoneyFormatter.formatMoney(item.getAmount().doubleValue()));
        }
    }
}
