/*
 * Keeps the list of an AbsListFragment in step with its adapter. After each data change the list
 * is hidden when the adapter is empty and auto-load is enabled, and shown in every other case.
 */
package com.ralsarex.finance.fragment;

import android.database.DataSetObserver;
import android.view.View;

class ListEmptyObserver extends DataSetObserver {
	final AbsListFragment fragment;

	ListEmptyObserver(AbsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged() {
		if (fragment.adapter.getCount() == 0 && fragment.autoLoadEnabled) {
			fragment.lv_list.setVisibility(View.GONE);
		} else {
			fragment.lv_list.setVisibility(View.VISIBLE);
		}

	}
}
