package com.ralsarex.hjb.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbDateMoneyRateBean;

/**
 * Income history rows: date, a bar as long as the value relative to the largest value, and the
 * formatted value.
 */
public class AccumulateIncomeAdapter extends BaseListAdapter<HjbDateMoneyRateBean> {

    private double maxValue;

    public AccumulateIncomeAdapter(Context context) {
        super(context, R.layout.hjb_item_accumulate_income, null);
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        HjbDateMoneyRateBean item = data.get(position);
        holder.setText(R.id.tv_date, item.getDate());
        holder.setText(R.id.tv_value, item.getMoneyOrRate());
        // With no positive maximum, or a value at or below zero, the bar is empty.
        float ratio = maxValue > 0 ? (float) Math.max(0, Math.min(1, item.getDataNum() / maxValue)) : 0f;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_bar).getLayoutParams()).weight = ratio;
        ((LinearLayout.LayoutParams) holder.getView(R.id.v_bar_rest).getLayoutParams()).weight = 1f - ratio;
        holder.getView(R.id.v_bar).requestLayout();
    }
}
