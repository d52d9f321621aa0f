/*
 * Lists the user's held finance products in an AbsListFragment with pull refresh turned off. The
 * adapter comes from MyHoldProductAdapter.create. The empty state is an inflated
 * lc_hold_no_product view whose buy button gets LcPossessExitClickListener. Tapping a row opens a
 * detail screen chosen by the adapter's hold mode.
 */
package com.ralsarex.finance.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.ralsarex.finance.activity.MyHoldProductDetailActivity;
import com.ralsarex.finance.activity.MyOnceHoldProductDetailActivity;
import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountHoldProductsInfo;
import com.ralsarex.finance.bean.AccountOnceProductsInfo;
import com.ralsarex.hjb.R;

public class MyLcPossessFragment extends AbsListFragment<BaseListAdapter> {

	@Override
	protected BaseListAdapter createAdapter(Context ctx) {
		return createHoldAdapter(ctx);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Pull refresh is disabled only after the base class has finished its own
		// onActivityCreated.
		setPullRefreshEnabled(false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Inflated without a parent, so the view is handed to setEmptyView as a standalone view.
		View init = LayoutInflater.from(getActivity()).inflate(
				R.layout.lc_hold_no_product, null);
		ButterKnife.findById(init, R.id.btn_go_buy).setOnClickListener(new LcPossessExitClickListener(this));
		setEmptyView(init);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// 列表头部占一个位置
		int index = position - 1;
		// Example: tapping the first product gives position 1, so index 0 is passed to getItem.
		Intent intent = new Intent();
		// Hold mode 0 reads AccountHoldProductsInfo and passes its order id. Any other mode reads
		// AccountOnceProductsInfo and passes its id. Both modes pass the product type under
		// "type".
		if (((MyHoldProductAdapter) getAdapter()).getHoldMode() == 0) {
			intent.setClass(getActivity(), MyHoldProductDetailActivity.class);
			AccountHoldProductsInfo data = (AccountHoldProductsInfo) ((MyHoldProductAdapter) getAdapter())
					.getItem(index);
			intent.putExtra("id", data.getOrderId());
			intent.putExtra("type", data.getProductType());

		} else {
			AccountOnceProductsInfo once = (AccountOnceProductsInfo) ((MyHoldProductAdapter) getAdapter()).getItem(index);
			intent.putExtra("id", once.getId());
			intent.putExtra("type", once.getProductType());
			intent.setClass(getActivity(),MyOnceHoldProductDetailActivity.class);

		}
		launch(intent);
	}

	@Override
	public void onNoData() {

	}

	@NonNull
	protected MyHoldProductAdapter createHoldAdapter(Context ctx) {
		return MyHoldProductAdapter.create(ctx);
	}
}
