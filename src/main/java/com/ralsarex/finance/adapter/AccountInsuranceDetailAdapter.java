/*
 * Declares a list adapter for AccountInsuranceDetailDto rows whose constructor hands the context,
 * row layout id and item list unchanged to BaseListAdapter.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.AccountInsuranceDetailDto;

import java.util.List;

/**
 * 保险资金账户 保险列表
 */
public class AccountInsuranceDetailAdapter extends
        BaseListAdapter<AccountInsuranceDetailDto> {

    /**
     * Callers pick the row layout themselves here, unlike the adapters that fix it inside a
     * factory.
     */
    public AccountInsuranceDetailAdapter(Context context, int layoutId,
            List<AccountInsuranceDetailDto> mlist) {
        super(context, layoutId, mlist);
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
    }


}
