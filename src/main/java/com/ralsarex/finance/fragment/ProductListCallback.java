/*
 * Receives FinanceFragment's product list. On each success it rebuilds the adapter, item action
 * handler and row click listener. When the load was a refresh, it closes the pull-to-refresh
 * indicator on both success and failure.
 */
package com.ralsarex.finance.fragment;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.adapter.ProductsAdapter;
import com.ralsarex.finance.bean.FinanceListBean;
import com.ralsarex.hjb.R;

class ProductListCallback extends RequestCallback<FinanceListBean> {
    final FinanceFragment fragment;
    /**
     * True when the load came from pull-to-refresh, the only case where the list view is waiting
     * for completion.
     */
    final boolean refresh;

    ProductListCallback(FinanceFragment fragment, boolean refresh) {
        super();
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Exception ex) {
        super.onFailure(ex);
        if (refresh) {
            // The base failure handling runs first, then a refresh load ends the indicator.
            fragment.ptrlv_selected_finance.onRefreshComplete();
        }
    }

    @Override
    public void onSuccess(FinanceListBean listBean) {
        // The time the list arrived is the base of the adapter's countdowns.
        fragment.loadTime = System.currentTimeMillis();
        if (refresh) {
            fragment.ptrlv_selected_finance.onRefreshComplete();
        }
        // products is replaced, not appended. The action handler and click listener read it by
        // position, so it has to match what the new adapter shows.
        fragment.products = listBean.getContent();
        fragment.adapter = new ProductsAdapter(fragment.getActivity(), R.layout.fragment_finance_item2, fragment.products, fragment.loadTime);
        fragment.adapter.setItemActionListener(new ProductItemActionHandler(this));
        fragment.ptrlv_selected_finance.setAdapter(fragment.adapter);
        fragment.ptrlv_selected_finance.setOnItemClickListener(new ProductItemClickListener(this));
    }
}
