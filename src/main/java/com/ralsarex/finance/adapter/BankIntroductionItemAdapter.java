/*
 * Fills each bank introduction row with the item's name and shows a bottom divider image on the
 * final row.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.BankIntroductionBean;
import com.ralsarex.hjb.R;

import java.util.List;

/**
 * 银行简介列表子项目：最后一个显示底部线条
 */
public class BankIntroductionItemAdapter extends BaseListAdapter<BankIntroductionBean> {

    /**
     * The constructor is private, so this factory is the way to build the adapter, and it pins the
     * row layout to R.layout.item_oneitem.
     */
    public static BankIntroductionItemAdapter create(Context context, List<BankIntroductionBean> data) {
        return new BankIntroductionItemAdapter(context, R.layout.item_oneitem, data);
    }

    private BankIntroductionItemAdapter(Context context, int layoutId, List<BankIntroductionBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        BankIntroductionBean bean = data.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean
                .getIntroductName());
        //判断是否是最后一个视图，如果是则显示底部线条
        if(data.size()>0){
        	// With three items, only position 2 (size minus one) reaches setVisibility; earlier
        	// positions do not touch the divider's visibility.
        	if(position==data.size()-1){
        		((ImageView) holder.getView(R.id.iv_lastline)).setVisibility(View.VISIBLE);
        	}
        }
    }

}
